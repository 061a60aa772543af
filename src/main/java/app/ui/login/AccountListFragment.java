/*
 * Shows the accounts stored in the local auth table as a list, lets a long press delete one after
 * a confirmation dialog, and lets the add button reopen the login flow for another account. Rows
 * are read once in onCreateView into a list that the adapter and the delete handler share, so a
 * deletion updates both the table and the visible list. The table and the static database handle
 * come from the login screen, so this fragment expects that screen to have opened the database
 * first.
 */
package app.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.authentication.UserAccount;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;

import app.adapters.AccountListAdapter;

import java.util.ArrayList;
import java.util.List;

public class AccountListFragment extends Fragment {

    public String tag = "AddAccountFragment";
    public View rootView;
    public ListView accountList;
    public FloatingActionButton addAccountButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated without a parent, so layout params from the container are not
        // applied; the fragment manager attaches the returned view itself.
        View contentView = inflater.inflate(R.layout.fragment_add_account_screen, null, false);

        addAccountButton = contentView.findViewById(R.id.add_account);
        accountList = contentView.findViewById(R.id.accountList);

        accountList.setDivider(null);

        List<UserAccount> accounts = new ArrayList<>();

        Cursor c = null;
        // appDB is a static handle that the login screen opens; if it is still null the query
        // throws NullPointerException, which is caught here so c stays null and the list shows
        // empty instead of crashing.
        try {
            // With null columns the query returns every column in table order, which matches the
            // create statement on the login screen: 0 username, 1 userid, 2 password, 3 checkbox,
            // 4 farmname, 5 img_url, 6 operatorName. The getString indices below rely on that
            // order.
            c = StaticUtility.appDB.query(StaticUtility.tab_auth, null, null,
                    null, null, null, null);
        } catch (SQLException | NullPointerException ex) {
            ex.printStackTrace();
        }
        if (c != null) {
            while (c.moveToNext()) {
                int columnCount = c.getColumnCount();

                UserAccount account = new UserAccount();
                account.setUsername(c.getString(0));
                account.setFarmname(c.getString(4));
                account.setUserId(c.getString(1));
                account.setPassword(c.getString(2));
                account.setCheck(c.getString(3));
                account.setImg_url(c.getString(5));
                // The operator name column is only read when the table has it
                if (columnCount >= 7) {
                    // "create table if not exists" leaves an existing table's columns as they are,
                    // so a six-column table gives columnCount 6 and index 6 would be out of range;
                    // a null value leaves the account's operator name unset.
                    String operator_name = c.getString(6);
                    if (operator_name != null) {
                        account.setOperator_name(operator_name);
                    }
                }
                accounts.add(account);
            }
            c.close();
        }

        // The adapter gets the same list instance that the delete handler edits, so removing an
        // entry and calling notifyDataSetChanged is enough to refresh the rows.
        final AccountListAdapter adapter = new AccountListAdapter(getActivity(), accounts);
        accountList.setAdapter(adapter);

        accountList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                // A new confirmation dialog is built for each long press; its buttons can only be
                // found after setContentView has inflated the layout.
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.dialog_conformation);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);

                Button cancel = dialog.findViewById(R.id.cancel);
                Button delete = dialog.findViewById(R.id.delete);

                dialog.show();


                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The row is matched on userid using the entry's username; rows written at
                        // login store the typed name in both columns. position is the index
                        // captured at the long press, read when delete is tapped.
                        int deleted = StaticUtility.appDB.delete(StaticUtility.tab_auth, "userid=?", new String[]{accounts.get(position).getUsername()});
                        // The in-memory list changes only when the database removed something:
                        // deleted 1 removes index position and refreshes, deleted 0 leaves the
                        // list and the view unchanged. The dialog closes either way.
                        if (deleted > 0) {

                            Log.d(tag, "Sucessfully Deleted");
                            accounts.remove(position);
                            adapter.notifyDataSetChanged();
                        }
                        dialog.dismiss();
                    }
                });

                // Returning false leaves the long press unconsumed, so the list does not treat it
                // as fully handled.
                return false;
            }
        });

        addAccountButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d(tag, "Sucessfully Deleted");
                Animation animation = AnimationUtils.loadAnimation(
                        getActivity(),
                        R.anim.bounce);

                addAccountButton.startAnimation(animation);

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Setting add_account to "add" makes the login screen skip prefilling
                        // remembered credentials and show its welcome text with empty fields.
                        StaticUtility.add_account = "add";
                        // The login screen is launched from onAnimationStart, so it opens as the
                        // bounce begins rather than after it ends; the end and repeat callbacks do
                        // nothing.
                        Intent intent = new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service", "login");
                        startActivity(intent);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });
        return contentView;
    }
}
