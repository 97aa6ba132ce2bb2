/*
 * Shows a login dialog with three panels: the form, a loading view and an error view, and each
 * show method makes exactly one of them visible. Clicks start a LoginTask, whose result comes back
 * through handleLoginResult. Success dismisses the dialog and notifies the listener, while a
 * failure displays a message, and the error panel's button brings the form back. The listener is
 * the shared CircleManager, set in onAttach and cleared in onDetach.
 */
package com.growingio.android.sdk.circle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.R;

import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(11)
public class LoginDialogFragment extends DialogFragment {
    /**
     * Null while the fragment is detached; handleLoginResult checks for that before calling it.
     */
    LoginCallback listener;
    private RelativeLayout loginFormLayout;
    private RelativeLayout loadingLayout;
    private LinearLayout errorLayout;
    private TextView errorText;

    EditText emailInput;
    EditText passwordInput;
    Button loginButton;

    public static LoginDialogFragment newInstance() {
        return new LoginDialogFragment();
    }

    /**
     * Maps the status code to a result. 200 succeeds, and 422 shows the body's JSON error field,
     * or an empty message if the body cannot be parsed or lacks that field. Any other code shows a
     * fixed server error message.
     */
    void handleLoginResult(Pair response) {
        if ((int) response.first == 200) {
            dismiss();
            if(listener != null) {
                listener.onLoginSuccess();
            }
        } else if((int) response.first == 422){
            String error = "";
            try {
                JSONObject tokenJson = new JSONObject(new String((byte[]) response.second));
                error = tokenJson.getString("error");
            } catch (JSONException e) {

            }
            this.showError(error);
        } else {
            this.showError("Opps 服务器发生错误了！");
        }
    }

    private void showError(String message) {
        errorText.setText(message);
        errorLayout.setVisibility(View.VISIBLE);
        loginFormLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Checks the email before the password, so with both fields empty only the email field shows
     * an error and the method returns false.
     */
    final boolean validateInput() {
        if (TextUtils.isEmpty(emailInput.getText().toString())) {
            emailInput.setError("邮箱不能为空");
            return false;
        } else if (TextUtils.isEmpty(passwordInput.getText().toString())) {
            passwordInput.setError("密码不能为空");
            return false;
        }
        return true;
    }

    final void showLoadingState() {
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loginFormLayout.setVisibility(View.GONE);
    }

    final void showLoginForm() {
        loginFormLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * Must run after inflation and before any show method, because those methods use the layouts
     * found here. It wires the password field's editor action, both dialog buttons and the error
     * panel's confirm button.
     */
    void bindViews(View view) {
        loginFormLayout = (RelativeLayout) view.findViewById(R.id.ll_login_form);
        loadingLayout = (RelativeLayout) view.findViewById(R.id.rl_loading);
        errorLayout = (LinearLayout) view.findViewById(R.id.ll_error);
        errorText = (TextView) view.findViewById(R.id.tv_error);

        emailInput = (EditText) view.findViewById(R.id.et_email);
        passwordInput = (EditText) view.findViewById(R.id.et_password);
        passwordInput.setOnEditorActionListener(new LoginEditorActionListener(this));
        view.findViewById(R.id.btn_negative).setOnClickListener(new DismissClickListener(this));
        loginButton = (Button) view.findViewById(R.id.btn_positive);
        loginButton.setText("登录");
        loginButton.setOnClickListener(new LoginClickListener(this));

        view.findViewById(R.id.btn_sure).setOnClickListener(new ShowFormClickListener(this));
    }

    CircleManager getConfig() {
        return CircleManager.getInstance();
    }

    /**
     * Passes the email field's window token. Both fields share the dialog's window, so this closes
     * the keyboard whichever field has focus.
     */
    void hideKeyboard() {
        android.app.Activity activity = getActivity();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(emailInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        listener = getConfig();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title before the dialog's content view is set, which Android requires for
        // window features.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.growing_dialog_login, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
