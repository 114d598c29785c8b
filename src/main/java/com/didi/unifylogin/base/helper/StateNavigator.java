package com.didi.unifylogin.base.helper;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.didi.unifylogin.base.view.contract.LoginFragmentView;
import com.didi.unifylogin.utils.DebugLog;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.view.OneKeyBindFragment;
import com.didi.unifylogin.view.OneKeyLoginFragment;

/**
 * Moves the login flow from one state to another. The flow's state is kept here; a state with a
 * page of its own replaces the current page in its container.
 */
public final class StateNavigator {
    private static volatile LoginState state;

    private StateNavigator() {
    }

    public static LoginState getState() {
        return state;
    }

    public static void goToState(LoginState from, LoginState to, LoginFragmentView view) {
        DebugLog.log("goToState " + from + " -> " + to);
        state = to;
        Fragment next = to == LoginState.STATE_ONE_KEY ? new OneKeyLoginFragment()
                : to == LoginState.STATE_THIRD_ONE_KEY_BIND ? new OneKeyBindFragment() : null;
        if (next != null && view instanceof Fragment && ((Fragment) view).getView() != null) {
            Fragment current = (Fragment) view;
            int container = ((View) current.getView().getParent()).getId();
            current.getParentFragmentManager().beginTransaction().replace(container, next).addToBackStack(to.name()).commit();
        }
    }
}
