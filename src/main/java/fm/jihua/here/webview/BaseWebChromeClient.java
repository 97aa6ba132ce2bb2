/*
 * Builds a JavaScript bridge from a web page to the public static methods of scopeClass. Once a
 * page passes 25 percent load progress, a script defines window[jsName] with one function per
 * method. Calling one runs prompt(JSON, jsName), which onJsPrompt catches and turns into a
 * reflective call with the web view, the listener and the page's data; a "<jsName>Ready" event
 * tells the page the bridge exists.
 */
package fm.jihua.here.webview;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import fm.jihua.here.utils.Logger;

public class BaseWebChromeClient extends WebChromeClient {

    private final String jsName;
    private final Class scopeClass;
    private final String bridgeJs;
    private WebViewListener listener;
    private boolean injected = false;

    public BaseWebChromeClient(String jsName, Class scopeClass) {
        this.jsName = jsName;
        this.scopeClass = scopeClass;
        this.bridgeJs = buildBridgeJs();
    }

    public void setWebViewListener(WebViewListener listener) {
        this.listener = listener;
    }

    /**
     * injected resets at 25 or below, so each new page load is injected again once it passes 25;
     * the script itself also returns early if window[jsName] already exists.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress <= 25) {
            injected = false;
        } else if (!injected) {
            view.loadUrl(bridgeJs);
            injected = true;
        }
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Prompts whose default value is the bridge name are bridge calls. Confirming with "" and
        // returning true gives the page an empty answer without a dialog; other prompts keep the
        // default handling.
        if (jsName.equals(defaultValue)) {
            call(view, message);
            result.confirm("");
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    /**
     * The method needs exactly the (WebView, WebViewListener, JSONObject) signature; anything else
     * throws, and every exception is only logged. For example, '{"method":"close","data":{}}'
     * invokes close(view, listener, {}).
     */
    private void call(WebView view, String message) {
        try {
            JSONObject json = new JSONObject(message);
            Method method = scopeClass.getMethod(json.getString("method"), WebView.class, WebViewListener.class, JSONObject.class);
            method.invoke(null, view, listener, json.optJSONObject("data"));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Builds a name list such as "'config','share'", in no fixed order; the functions default
     * missing data to {}.
     */
    private String buildBridgeJs() {
        StringBuilder methods = new StringBuilder();
        for (Method method : scopeClass.getDeclaredMethods()) {
            if (Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers())) {
                if (methods.length() > 0) {
                    methods.append(',');
                }
                methods.append('\'').append(method.getName()).append('\'');
            }
        }
        return "javascript:(function(n,m){if(window[n])return;var b={};"
                + "m.forEach(function(k){b[k]=function(d){prompt(JSON.stringify({method:k,data:d||{}}),n);};});"
                + "window[n]=b;var e=document.createEvent('Events');e.initEvent(n+'Ready',true,true);document.dispatchEvent(e);"
                + "})('" + jsName + "',[" + methods + "]);";
    }
}
