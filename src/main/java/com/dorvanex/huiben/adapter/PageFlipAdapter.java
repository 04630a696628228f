/*
 * Feeds a page-flip view with one two-page spread per image row, inflating or reusing the
 * double-page layout and filling it in setViewContent. The first and last spreads load the page
 * image through cutPic with a CutProcess postprocessor on one side. Middle spreads show the whole
 * image on the left and hide the right view. The orientation flag given at construction picks one
 * fixed aspect ratio for both page views.
 */
package com.dorvanex.huiben.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dorvanex.huiben.R;
import com.dorvanex.huiben.bean.HuiBenImgResp;
import com.dorvanex.huiben.util.image.CutProcess;

import java.util.List;

public class PageFlipAdapter extends BaseAdapter {
    private List<HuiBenImgResp.DataBean.RowsBean> data;
    private LayoutInflater inflater;
    /**
     * 1 selects the vertical ratio; any other value selects the horizontal one.
     */
    private int mIsVertical;

    private float VERTICAL_RATIO = 1.473559f;
    private float HORIZONTAL_RATIO = 2.971137f;

    public PageFlipAdapter(List<HuiBenImgResp.DataBean.RowsBean> data, Context context, int isVertical) {
        this.data = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mIsVertical = isVertical;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they change whenever rows are added or removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewGroup itemView;
        // A non-null convertView is reused, so each branch below sets the top, cover and
        // right-page views again, since the reused view may still show another spread.
        if (convertView == null) {
            itemView = (ViewGroup) inflater.inflate(R.layout.item_huiben_reading_double_page, null);
        } else {
            itemView = (ViewGroup) convertView;
        }
        setViewContent(itemView, position);
        return itemView;
    }

    private void setViewContent(ViewGroup group, int position) {
        SimpleDraweeView imgLeft = group.findViewById(R.id.img_left);
        SimpleDraweeView imgRight = group.findViewById(R.id.img_right);
        ImageView imgLeftTop = group.findViewById(R.id.img_left_top);
        ImageView imgRightTop = group.findViewById(R.id.img_right_top);
        ImageView imgLeftCover = group.findViewById(R.id.img_left_cover);
        ImageView imgRightCover = group.findViewById(R.id.img_right_cover);
        if(mIsVertical == 1){
            // setAspectRatio sets width divided by height, so each page's height follows from its
            // measured width.
            imgLeft.setAspectRatio(VERTICAL_RATIO);
            imgRight.setAspectRatio(VERTICAL_RATIO);
        }else{
            imgLeft.setAspectRatio(HORIZONTAL_RATIO);
            imgRight.setAspectRatio(HORIZONTAL_RATIO);
        }

        // The first-position check comes first, so a one-row list, where 0 is also the last
        // position, gets the opening layout.
        if (position == 0) {
            imgLeftTop.setImageResource(R.drawable.bg_hb_book_top_empty);
            imgRightTop.setImageResource(R.drawable.ic_book_head_right);
            imgLeftCover.setBackgroundResource(R.drawable.bg_hb_book_top_empty);
            imgRightCover.setBackgroundResource(R.drawable.bg_hb_book_top_empty);
            imgLeft.setImageResource(R.drawable.ic_huiben_1st_page_guide);
            imgLeft.setBackgroundResource(R.drawable.bg_huiben_reading);

            // The two CutProcess calls differ only in the first argument, 0.5f here and 0 on the
            // last spread; the postprocessor runs on the decoded image before display.
            CutProcess rightProcess = new CutProcess(0.5f, 0, 0.5f, 1);
            cutPic(imgRight, data.get(position).getUrl(), rightProcess);
            imgRight.setVisibility(View.VISIBLE);
        } else if (position == data.size() - 1) {
            imgLeftTop.setImageResource(R.drawable.ic_book_head_left);
            imgRightTop.setImageResource(R.drawable.bg_hb_book_top_empty);
            imgLeftCover.setBackgroundResource(R.drawable.bg_hb_book_top_empty);
            imgRightCover.setBackgroundResource(R.drawable.bg_hb_book_top_empty);

            CutProcess leftProcess = new CutProcess(0, 0, 0.5f, 1);
            cutPic(imgLeft, data.get(position).getUrl(), leftProcess);
            // On the last spread the right page shows only the reading background.
            imgRight.setImageResource(R.drawable.bg_huiben_reading);
            imgRight.setVisibility(View.VISIBLE);
        } else {
            imgLeftTop.setImageResource(R.drawable.ic_book_head_left);
            imgRightTop.setImageResource(R.drawable.ic_book_head_right);
            imgLeftCover.setBackgroundResource(R.drawable.hb_book_left_cover);
            imgRightCover.setBackgroundResource(R.drawable.bg_hb_book_top_empty);

            String imgUrl = data.get(position).getUrl();
            imgLeft.setImageURI(Uri.parse("http://app.picbook.example/" + imgUrl));

            // Middle spreads render just the left page; GONE also stops the right view from taking
            // space in the layout.
            imgRight.setVisibility(View.GONE);
        }
    }

    private void cutPic(SimpleDraweeView draweeView, String imgUrl, BasePostprocessor p) {
        // Wraps the postprocessor in an ImageRequest and a fresh controller; setting the
        // controller replaces whatever the view showed before, including a recycled spread's
        // image.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse("http://app.picbook.example/" + imgUrl))
                .setPostprocessor(p)
                .build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .build();
        draweeView.setController(controller);
    }
}
