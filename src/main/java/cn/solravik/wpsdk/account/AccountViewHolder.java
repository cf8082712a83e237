/*
 * Caches a row's name text and delete area so recycled rows skip lookups.
 */
package cn.solravik.wpsdk.account;

import android.widget.LinearLayout;
import android.widget.TextView;

final class AccountViewHolder {
    TextView accountText;
    LinearLayout deleteButton;
}
