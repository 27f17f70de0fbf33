// Stand-in for com.facebook.share.widget.ShareDialog of the Facebook share SDK (see
// model/ShareHashtag for why the real SDK is not used). Instead of Facebook's dialog it hands the
// content on as a plain text share (ACTION_SEND through the system chooser): the quote, the
// hashtag and the link, one per line; it reaches no server.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static void show(Activity activity, ShareLinkContent content) {
        new ShareDialog(activity).show(content);
    }

    public void show(ShareLinkContent content) {
        StringBuilder text = new StringBuilder();
        if (content.getQuote() != null) {
            text.append(content.getQuote());
        }
        if (content.getShareHashtag() != null && content.getShareHashtag().getHashtag() != null) {
            text.append('\n').append(content.getShareHashtag().getHashtag());
        }
        if (content.getContentUrl() != null) {
            text.append('\n').append(content.getContentUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(send, null));
    }
}
