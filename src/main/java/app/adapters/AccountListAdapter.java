/*
 * Shows one row per saved account, with an operator logo, a user name and a firm name, and opens a
 * login dialog when a row is tapped. A tap on either of the row's two areas disables both areas.
 * animateAndOpen then fades the row's parts in and gives an AnimationEndListener the adapter, the
 * row view and the position. That listener, and the dialog listeners it creates, read accounts,
 * activity, logTag and visibilityState directly from this adapter's public fields, so every row's
 * dialog shares this state.
 */
package app.adapters;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.authentication.UserAccount;

import java.util.List;

public class AccountListAdapter extends BaseAdapter{

    /**
     * Backing list, read by position both here and by the dialog listeners; its size is the row
     * count.
     */
    public List<UserAccount> accounts;
    public Activity activity;
    public String logTag = "REPORT LIST";
    /**
     * Password toggle state shared by all dialogs from this adapter: 1 means the next tap on the
     * eye icon reveals the password, and 0 means the next tap masks it again.
     */
    public int visibilityState = 1;


    public AccountListAdapter(Activity activity, List<UserAccount> accounts) {
        this.activity = activity;
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is never reused, so the listeners
        // set below always belong to this row's own views.
        View v = View.inflate(activity, R.layout.item_ind_account_login,null);

        try
        {
            LinearLayout detailLayout = (LinearLayout) v.findViewById(R.id.ll_login_detail);
            LinearLayout loginLayout = (LinearLayout) v.findViewById(R.id.login);
            ImageView profileImage = v.findViewById(R.id.profile_img);
            TextView username = v.findViewById(R.id.name);
            TextView farmname = v.findViewById(R.id.farmname);

            // The lower-cased operator name picks the logo, so "Tata Sky" and "TATA SKY" both
            // match "tata sky"; any name not listed gets the firm owner image.
            switch (accounts.get(i).getOperator_name().toLowerCase())
            {
                case "airteldth":
                    profileImage.setImageDrawable(activity.getDrawable(R.drawable.airtel_dth));
                    break;
                case "tata sky":
                    profileImage.setImageDrawable(activity.getDrawable(R.drawable.tata_sky_dth));
                    break;
                case "dish tv":
                    profileImage.setImageDrawable(activity.getDrawable(R.drawable.dish_tv_dth));
                    break;
                case "videocon d2h":
                    profileImage.setImageDrawable(activity.getDrawable(R.drawable.videocon_dth));
                    break;
                case "sun direct":
                    profileImage.setImageDrawable(activity.getDrawable(R.drawable.sundirect_dth));
                    break;
                case "airtel":
                    profileImage.setImageDrawable(activity.getDrawable(R.drawable.airtel));
                    break;
                case "reliance jio":
                    profileImage.setImageDrawable(activity.getDrawable(R.drawable.jio));
                    break;
                case "vodafone":
                    profileImage.setImageDrawable(activity.getDrawable(R.drawable.vodafone));
                    break;
                case "idea":
                    profileImage.setImageDrawable(activity.getDrawable(R.drawable.idea));
                    break;
                case "bsnl":
                    profileImage.setImageDrawable(activity.getDrawable(R.drawable.bsnl));
                    break;
                default:
                    profileImage.setImageDrawable(activity.getDrawable(R.drawable.firm_owner));

            }

            username.setText(accounts.get(i).getUsername());
            farmname.setText(accounts.get(i).getFarmname());

            // Both areas are made unclickable before the animation starts, so further taps cannot
            // start a second animation and dialog. They become clickable again when the dialog is
            // cancelled or after a login attempt.
            detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginLayout.setClickable(false);
                    detailLayout.setClickable(false);
                    animateAndOpen(v,loginLayout,i,detailLayout,profileImage);

                }
            });

            loginLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginLayout.setClickable(false);
                    detailLayout.setClickable(false);
                    animateAndOpen(v,loginLayout,i,detailLayout,profileImage);

                }
            });
        }
        catch (Exception e)
        {
            // Any failure while filling the row is only printed; the row, possibly only partly
            // filled, is still returned below.
            e.printStackTrace();
        }

        return v;
    }

    public void animateAndOpen(View view, LinearLayout loginLayout, int i, LinearLayout detailLayout,
                               ImageView profileImage)
    {
        try {

            // The three views fade from half to full opacity together over 600 ms; the login
            // dialog appears only when the set ends, through the listener added after start.
            ObjectAnimator animatorX_detailLayout = ObjectAnimator.ofFloat(detailLayout,"alpha",0.5f,1f);
            ObjectAnimator animatorY_loginLayout = ObjectAnimator.ofFloat(loginLayout,"alpha",0.5f,1f);
            ObjectAnimator animatorZ_profileImage = ObjectAnimator.ofFloat(profileImage,"alpha",0.5f,1f);
            AnimatorSet animatorSetXY = new AnimatorSet();

            animatorSetXY.playTogether(animatorX_detailLayout,animatorY_loginLayout,animatorZ_profileImage);
            animatorSetXY.setDuration(600);
            animatorSetXY.start();

            animatorSetXY.addListener(new AnimationEndListener(this,loginLayout,detailLayout,i,view));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
