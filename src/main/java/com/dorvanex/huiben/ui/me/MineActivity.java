/*
 * Account hub screen that shows the user's avatar, opens the address, coupon, feedback and
 * settings screens, and logs out. It also lets the user pick a new avatar from the gallery. A pick
 * starts the system image picker with a request code. onActivityResult turns the returned URI into
 * a file and passes it to a presenter for upload.
 */
package com.dorvanex.huiben.ui.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.app.HBApplication;
import com.dorvanex.huiben.presenter.impl.MinePresenterImpl;
import com.dorvanex.huiben.ui.base.ToolBarActivity;
import com.dorvanex.huiben.ui.me.address.AddressActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * @描述 : 我的页面
 */
public class MineActivity extends ToolBarActivity {

    /**
     * Request code that onActivityResult matches to recognise the avatar pick result.
     */
    private static final int REQUEST_PICK_HEAD = 1;

    @BindView(R.id.img_head)
    SimpleDraweeView imgHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        ButterKnife.bind(this);
        setTitle("我的");
        String headImg = HBApplication.getUserInfo().getHeadImg();
        // A null or empty avatar path leaves the view's default image. Otherwise the stored
        // relative path is appended to a fixed host prefix.
        if (!TextUtils.isEmpty(headImg)) {
            imgHead.setImageURI(Uri.parse("http://app.picbook.example/" + headImg));
        }
    }

    @OnClick({R.id.img_head, R.id.tv_address, R.id.tv_discount, R.id.tv_feedback, R.id.tv_setting, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_HEAD);
                break;
            case R.id.tv_address:
                startActivity(new Intent(this, AddressActivity.class));
                break;
            case R.id.tv_discount:
                startActivity(new Intent(this, DiscountActivity.class));
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.tv_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.btn_logout:
                // Logout clears the stored user info and closes this screen; it does not open a
                // login screen.
                HBApplication.getUserInfo().clearUserInfo();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data goes on to upload. A cancelled pick returns
        // RESULT_CANCELED and is ignored.
        if (requestCode == REQUEST_PICK_HEAD && resultCode == RESULT_OK && data != null) {
            new MinePresenterImpl().uploadHeadImg(new File(getImagePath(data.getData())));
        }
    }
}
