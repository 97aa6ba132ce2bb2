/*
 * Sends web pages and images to WeChat, either to a chat or to the timeline, through the WeChat
 * SDK. Web-page shares take a 180x180 thumbnail from a local image path or from the bundled share
 * icon; image shares decode the thumbnail from the image itself. Each thumbnail is cropped to a
 * square from its top-left corner and JPEG-encoded into the message's thumbData. Every request
 * carries a type-prefixed timestamp as its transaction.
 */
package fm.jihua.here.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

import fm.jihua.here.R;
import fm.jihua.here.app.HereApp;
import fm.jihua.here.image.ImageUtils;

import java.io.ByteArrayOutputStream;

/**
 * Share content/post to WeChat.
 */
public class WeChatShareUtils {

    public static boolean isTimelineSupported(IWXAPI api) {
        // Timeline sharing requires the installed WeChat to report a supported API level at or
        // above this constant.
        return api.getWXAppSupportAPI() >= 0x21020001;
    }

    public static boolean isWeChatInstalled(IWXAPI api) {
        return api.isWXAppInstalled();
    }

    public static void shareWebPageWithImage(IWXAPI wxApi, String url, String title,
                                             String description, String imagePath,
                                             boolean isTimeline) {
        Bitmap bitmap;
        // A null or empty path uses the bundled share icon scaled to 180x180; the unscaled source
        // is recycled once the copy exists.
        if (!TextUtils.isEmpty(imagePath)) {
            bitmap = ImageUtils.decodeSampledBitmap(imagePath, 180,
                    180, true);
        } else {
            Bitmap smallBitmap = BitmapFactory.decodeResource(HereApp.getInstance().getResources(),
                    R.drawable.share_icon_120);
            bitmap = Bitmap.createScaledBitmap(smallBitmap, 180,
                    180, true);
            smallBitmap.recycle();
        }
        WeChatShareUtils.sendWebPage(wxApi, url, title, description, bitmap, isTimeline);
        // sendWebPage has already turned the thumbnail into JPEG bytes without recycling it, so it
        // is recycled here afterwards.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    public static void sendWebPage(IWXAPI wxApi, String url, String title,
                                   String description, Bitmap thumbnail,
                                   boolean isTimeline) {
        Logger.log("wx sendWebPage: " + url + ", " + title + ", " + description + ", " +
                "isTimeLine: " + isTimeline);
        WXWebpageObject web = new WXWebpageObject();
        web.webpageUrl = url;
        WXMediaMessage mediaMessage = new WXMediaMessage(web);
        mediaMessage.title = title;
        mediaMessage.description = description;
        // Without a thumbnail the message is sent with no thumbData.
        if (thumbnail != null) {
            mediaMessage.thumbData = compressThumb(thumbnail, false);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        String transaction = buildTransaction("webPage");
        req.transaction = transaction;
        req.message = mediaMessage;
        // true selects the timeline scene, false a chat session.
        req.scene = toWxScene(isTimeline);
        wxApi.sendReq(req);
    }

    public static void sendImage(IWXAPI wxApi, String imagePath, boolean isTimeline) {
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(imagePath);

        WXMediaMessage mediaMessage = new WXMediaMessage(imageObject);

        // generate thumbnail
        Bitmap img = ImageUtils.decodeSampledBitmap(imagePath, 180,
                180, true);
        if (img != null) {
            mediaMessage.thumbData = compressThumb(img, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        String transaction = buildTransaction("img");
        req.transaction = transaction;
        req.message = mediaMessage;
        req.scene = toWxScene(isTimeline);
        wxApi.sendReq(req);
    }

    private static int toWxScene(boolean isTimeline) {
        return isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    }

    private static String buildTransaction(final String type) {
        // Example: type "img" gives "img" followed by the current milliseconds; a null type gives
        // the milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private static byte[] compressThumb(Bitmap bmp, boolean recycle) {
        int w;
        int h;
        // The square side is the shorter dimension. A 180x120 bitmap gives 120x120, cut from the
        // top-left because the source and destination rectangles are identical.
        if (bmp.getHeight() > bmp.getWidth()) {
            w = bmp.getWidth();
            h = bmp.getWidth();
        } else {
            w = bmp.getHeight();
            h = bmp.getHeight();
        }

        // RGB_565 has no alpha channel, so translucent source pixels blend onto the new bitmap's
        // initial black.
        Bitmap scaledBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(scaledBitmap);
        Rect rect = new Rect(0, 0, w, h);
        c.drawBitmap(bmp, rect, rect, null);
        // The source is recycled only when asked, so callers that still own the bitmap keep it
        // usable.
        if (recycle) {
            bmp.recycle();
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);

        scaledBitmap.recycle();
        // The bytes are taken before close; closing a ByteArrayOutputStream does not affect them.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            w = bmp.getHeight();
            h = bmp.getHeight();
        }

        return result;
    }
}
