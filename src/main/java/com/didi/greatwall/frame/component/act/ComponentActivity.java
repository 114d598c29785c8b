/*
 * Shows the title, content and button texts the server gave for one scene component, and ends the
 * component when the button is tapped. onCreate builds a ComponentPresenter with this activity as
 * both the loader and the component, then starts init. The presenter calls load with the content
 * bundle. The button's tap calls presenter.destroy, and the presenter ends the page through
 * destroy here.
 */
package com.didi.greatwall.frame.component.act;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.didi.greatwall.app.SceneLoader;
import com.didi.greatwall.frame.component.context.ComponentContext;
import com.didi.greatwall.frame.scene.ComponentPresenter;
import com.peltelin.driver.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The page of a scene's component: shows the title, content and button texts that the server
 * gave; the button ends the component with code 0.
 */
public class ComponentActivity extends Activity implements SceneLoader, ComponentPresenter.Component {
    private ComponentPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.greatwall_component);
        // The scene comes from ComponentContext.request, so that field must be set before this
        // page is created.
        presenter = new ComponentPresenter(this, ComponentContext.request, this, this);
        presenter.init();
    }

    @Override
    public void load(String componentId, Bundle details, ComponentPresenter.ComponentHost host) {
        // The key is "key" plus the component id: for id "face" the content is read under
        // "keyface".
        Bundle content = details.getBundle("key" + componentId);
        show(R.id.greatwall_title, content.getStringArrayList("title"));
        show(R.id.greatwall_content, content.getStringArrayList("cont"));
        show(R.id.greatwall_button, content.getStringArrayList("button"));
        findViewById(R.id.greatwall_button).setOnClickListener(v -> {
            try {
                // Sends the destroy action with the result {"code":0}; JSONException is rethrown
                // unchecked because put is declared to throw it.
                presenter.destroy(new JSONObject().put("code", 0));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * A null list shows as empty text; otherwise the lines are joined with newlines, so ["a","b"]
     * shows on two lines.
     */
    private void show(int id, List<String> lines) {
        ((TextView) findViewById(id)).setText(lines == null ? "" : TextUtils.join("\n", lines));
    }

    @Override
    public void destroy() {
        // The presenter calls this when the component ends, including a failed init, and finishing
        // closes the page.
        finish();
    }
}
