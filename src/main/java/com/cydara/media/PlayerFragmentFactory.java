/*
 * Holds a static helper that compares the URI schemes of two URL strings.
 */
package com.cydara.media;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cydara.media.fragment.BaseVideoPlayerFragment;

public class PlayerFragmentFactory {

    private static boolean checkUrlScheme (String strUrl1, String strUrl2) {

        Uri urlSrc = Uri.parse(strUrl1);
        Uri urlTarget = Uri.parse(strUrl2);
        if (TextUtils.equals(urlSrc.getScheme(), urlTarget.getScheme())){
            return true;
        }
        return false;
    }

    private static void createPlayerFragment(BaseVideoPlayerFragment baseVideoPlayerFragment, Bundle args, BaseVideoPlayerFragment.Listener... listener) {
    }
}
