// Stand-in for es.dmoral.toasty.Toasty (GrenderG's Toasty), which makes styled Toasts: this one
// makes a plain android.widget.Toast of the text, with no icon or tint.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class Toasty {
    private Toasty() {
    }

    public static Toast info(@NonNull Context context, @StringRes int message, int duration,
            boolean withIcon) {
        return info(context, context.getString(message), duration, withIcon);
    }

    public static Toast info(@NonNull Context context, @NonNull CharSequence message, int duration,
            boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast error(@NonNull Context context, @StringRes int message, int duration,
            boolean withIcon) {
        return error(context, context.getString(message), duration, withIcon);
    }

    public static Toast error(@NonNull Context context, @NonNull CharSequence message, int duration,
            boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
