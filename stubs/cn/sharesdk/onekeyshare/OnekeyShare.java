// Stands in for cn.sharesdk.onekeyshare.OnekeyShare, a social sharing service (not served by any
// registry here; it needs the service's apps and accounts). show() only tells the user that sharing is
// not available here; nothing is shared.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

public class OnekeyShare {

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void show(Context context) {
        Toast.makeText(context, "此版本不支持分享", Toast.LENGTH_SHORT).show();
    }
}
