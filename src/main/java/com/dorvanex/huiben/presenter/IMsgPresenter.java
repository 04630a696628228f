/*
 * Contract with a single method, which asks a presenter to load the message list.
 */
package com.dorvanex.huiben.presenter;

public interface IMsgPresenter {

    void getMsgList();
}
