// Stand-in for the unserved solnelor asyhttp library: form POSTs through loopj, JSON bodies parsed
// with Gson into the caller's bean class.
package solnelor.com.asyhttp;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

/**
 * Request helper: getNewInstance(anchor).asyHttpClicenUtils(ctx, Bean.class, anchor, ui).post(url,
 * params, bool). The system property backend.url, when set, replaces scheme, host and port of
 * every URL.
 */
public class AsyHttpClicenUtils {

    /**
     * Each request gets a context of its own: with loopj's one shared context, concurrent requests
     * read each other's connection, which may be released already (ConnectionShutdownException).
     */
    private static final AsyncHttpClient CLIENT = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                                       String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

    private final View mAnchor;

    private AsyHttpClicenUtils(View anchor) {
        mAnchor = anchor;
    }

    public static AsyHttpClicenUtils getNewInstance(View anchor) {
        return new AsyHttpClicenUtils(anchor);
    }

    public <T> Request<T> asyHttpClicenUtils(Context context, Class<T> beanClass, View anchor, IUpdateUI<T> updateUI) {
        return new Request<T>(beanClass, new LoadingAndRetryManager(anchor), updateUI);
    }

    /** The boolean's meaning is unknown; it is accepted and not used. */
    public <T> Request<T> asyHttpClicenUtils(Context context, Class<T> beanClass, View anchor, boolean flag, IUpdateUI<T> updateUI) {
        return asyHttpClicenUtils(context, beanClass, anchor, updateUI);
    }

    /** One request bound to a bean class and its callbacks. */
    public static class Request<T> {
        private final Class<T> mBeanClass;
        private final LoadingAndRetryManager mManager;
        private final IUpdateUI<T> mUpdateUI;

        Request(Class<T> beanClass, LoadingAndRetryManager manager, IUpdateUI<T> updateUI) {
            mBeanClass = beanClass;
            mManager = manager;
            mUpdateUI = updateUI;
        }

        /** The boolean's meaning is unknown; it is accepted and not used. */
        public void post(String url, RequestParams params, boolean flag) {
            CLIENT.post(backendUrl(url), params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String body) {
                    T bean;
                    try {
                        bean = new Gson().fromJson(body, mBeanClass);
                    } catch (RuntimeException e) {
                        bean = null;
                    }
                    if (bean == null) {
                        mUpdateUI.sendFail(ExceptionType.PARSE, mManager);
                    } else {
                        mUpdateUI.update(bean, mManager);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
                    mUpdateUI.sendFail(ExceptionType.NETWORK, mManager);
                }
            });
        }
    }

    private static String backendUrl(String url) {
        String backend = System.getProperty("backend.url");
        int scheme = url.indexOf("://");
        if (backend == null || scheme < 0) {
            return url;
        }
        int start = scheme + 3;
        int end = start;
        while (end < url.length() && url.charAt(end) != '/' && url.charAt(end) != '?') {
            end++;
        }
        return backend + url.substring(end);
    }
}
