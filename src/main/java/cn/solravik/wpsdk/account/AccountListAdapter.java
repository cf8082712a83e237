/*
 * Adapter that shows a list of UserInfo records, building each row from a layout resolved by name
 * and reusing a holder when a row view is recycled. Each bind attaches fresh click handlers that
 * carry the row position. Tapping the name reports a selection; tapping delete opens a
 * confirmation dialog that reports a deletion. Both go through the listener given to setListener.
 */
package cn.solravik.wpsdk.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.solravik.wpsdk.bean.AccountType;
import cn.solravik.wpsdk.bean.UserInfo;
import cn.solravik.wpsdk.utils.ResourceUtil;

import java.util.List;

public final class AccountListAdapter extends BaseAdapter {

    /**
     * Raw list; getView casts each element to UserInfo, so it must hold only those.
     */
    private List accounts;
    AccountActionListener listener;
    Context context;

    public AccountListAdapter(List accounts, Context context) {
        this.accounts = accounts;
        this.context = context;
    }

    public final void setListener(AccountActionListener accountActionListener) {
        listener = accountActionListener;
    }

    @Override
    public final int getCount() {
        return accounts.size();
    }

    @Override
    public final Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AccountViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, ResourceUtil.getLayoutId(context,"solravik_account_listview_item"), null);
            holder = new AccountViewHolder();
            holder.accountText = convertView.findViewById(ResourceUtil.getViewId(context,"tv_account"));
            holder.deleteButton = convertView.findViewById(ResourceUtil.getViewId(context,"ll_delete_account"));
            convertView.setTag(holder);
        } else {
            holder = (AccountViewHolder) convertView.getTag();
        }
        UserInfo record = (UserInfo) accounts.get(position);
        // Anonymous accounts show the prefix 游客 before the username; every other type shows the
        // name alone.
        if (record.getAccountType() == AccountType.TYPE_ACCOUNT_ANONYMOUS){
            holder.accountText.setText("游客" + record.getUsername());
        } else {
            holder.accountText.setText(record.getUsername());
        }
        // Handlers are replaced on every bind because a recycled view would otherwise keep the
        // previous row's position.
        holder.accountText.setOnClickListener(new AccountItemClickListener(this,position));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this,position));
        return convertView;
    }
}
