/*
 * Receives the actions-list response for a BaseLoginPresenter. A usable response is stored in
 * ActionsStore, and then the presenter resumes through proceed. Any failure reports error code -1
 * to the presenter's view.
 */
package com.didi.unifylogin.base.sixtyfiveebdlobev;

import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didi.unifylogin.base.helper.ActionsStore;
import com.didichuxing.foundation.rpc.sixtyfivexdogyeker;

import java.io.IOException;

class ActionCallback implements sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2 {                                                   // 获取 actions 列表的回调

    final BaseLoginPresenter presenter;

    ActionCallback(BaseLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object bean) {
        handleResponse((ActionResponse) bean);
    }

    public void handleResponse(ActionResponse bean) {
        // A null body and a nonzero errno are handled the same way. Saving comes before proceed,
        // so the resumed flow sees the new actions.
        if (bean == null || bean.errno != 0) {
            presenter.view.onError(-1);
            return;
        }
        ActionsStore.save(bean.actions);
        presenter.proceed();
    }

    @Override
    public void onFailure(IOException e) {
        presenter.view.onError(-1);
        e.printStackTrace();
    }
}
