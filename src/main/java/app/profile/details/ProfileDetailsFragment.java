/*
 * Hosts the profile screen, which has a ViewPager of six detail tabs tied to a TabLayout, a back
 * icon, and a bottom sheet for changing the password. onCreateView points both click listeners at
 * this fragment's onClick. onClick routes by view id either to back navigation or to
 * showChangePasswordDialog. The sheet builds a ChangePasswordRequest from its two fields and sends
 * it asynchronously through Retrofit. Each callback outcome hides the spinner, restores the button
 * label and dismisses the sheet. While the fragment still has an activity, it also shows a toast.
 */
package app.profile.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.changepassword.ChangePasswordRequest;
import com.brivitra.r_sales.models.changepassword.ChangePasswordResponse;

import app.api.ApiClient;
import app.api.ApiEndpoints;
import app.ui.tabs.FragmentPagerList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileDetailsFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public ImageView backButton,closeButton;
    public TextView changePasswordText;
    /**
     * These dialog fields are reassigned on every showChangePasswordDialog call, so the listeners
     * and callbacks act on the sheet opened most recently.
     */
    public BottomSheetDialog changePasswordDialog;
    public EditText newPasswordInput,confirmPasswordInput;
    public Button submitButton;
    public AVLoadingIndicatorView loadingIndicator;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_profile_details,null,false);
        tabLayout = rootView.findViewById(R.id.tl_profile_tab_layout);
        viewPager = rootView.findViewById(R.id.vp_details_view_pager);

        backButton = rootView.findViewById(R.id.iv_back);
        changePasswordText = rootView.findViewById(R.id.tv_change_password);

        backButton.setOnClickListener(this);
        changePasswordText.setOnClickListener(this);

        // The adapter must be in place before setupWithViewPager, which creates one tab per
        // adapter page.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        return rootView;
    }

    /**
     * Tab order follows the addFragment calls: Personal at position 0 through Employment at 5. The
     * adapter uses this fragment's child fragment manager.
     */
    private void setupViewPager(ViewPager viewPager) {
        FragmentPagerList adapter = new FragmentPagerList(getChildFragmentManager());
        adapter.addFragment(new PersonalDetailsFragment(), "Personal");
        adapter.addFragment(new BankDetailsFragment(), "Bank");
        adapter.addFragment(new AddressDetailsFragment(), "Address");
        adapter.addFragment(new DocumentDetailsFragment(), "Document");
        adapter.addFragment(new FirmDetailsFragment(), "Firm");
        adapter.addFragment(new EmploymentDetailsFragment(), "Employment");
        viewPager.setAdapter(adapter);
    }

    /**
     * Builds a new bottom sheet and new views on each call instead of reusing the previous sheet.
     */
    private void showChangePasswordDialog(){

        changePasswordDialog =null;
        View dialogView;
        final LayoutInflater factory = LayoutInflater.from(getActivity());
        // Inflated with no parent because setContentView on the BottomSheetDialog supplies the
        // container.
        dialogView = factory.inflate(R.layout.button_sheet_change_password, null);
        newPasswordInput = dialogView.findViewById(R.id.et_new_pwd);
        confirmPasswordInput = dialogView.findViewById(R.id.et_confirm_pwd);
        loadingIndicator = dialogView.findViewById(R.id.avi_submit);
        submitButton = dialogView.findViewById(R.id.btn_submit);
        closeButton = dialogView.findViewById(R.id.iv_close);

        changePasswordDialog =
                new BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme);

        changePasswordDialog.setContentView(dialogView);

        // The spinner stays hidden until a request starts.
        loadingIndicator.setVisibility(View.INVISIBLE);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePasswordDialog.dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks stop at the first empty field. With both fields empty, only the
                // new-password field shows an error, and nothing is sent until both hold text.
                if(newPasswordInput.getText().toString().isEmpty()){
                    newPasswordInput.setError("Enter New Password");
                }else if(confirmPasswordInput.getText().toString().isEmpty()){
                    confirmPasswordInput.setError("Enter Confirm Password");
                }else {
                    // The label is blanked so the now-visible spinner takes its place; each
                    // callback path sets it back to "Submit".
                    submitButton.setText("");
                    loadingIndicator.setVisibility(View.VISIBLE);
                    ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
                    changePasswordRequest.setAction("addmodule");
                    changePasswordRequest.setFirmuserId("");
                    changePasswordRequest.setPassword(newPasswordInput.getText().toString());
                    changePasswordRequest.setConfirmPassword(confirmPasswordInput.getText().toString());

                    try {
                        // enqueue returns at once. Retrofit later calls onResponse or onFailure on
                        // the Android main thread, so the callbacks can touch the views directly.
                        ApiClient.getService().changePassword(changePasswordRequest,ApiEndpoints.changePasswordUpdate)
                                .enqueue(new Callback<ChangePasswordResponse>() {
                                    @Override
                                    public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {

                                        // Retrofit calls onResponse for any HTTP reply, so only
                                        // code 200 counts as success. A 400 or 500, for example,
                                        // takes the failure branch below.
                                        if(response.code() == 200){
                                            loadingIndicator.setVisibility(View.INVISIBLE);
                                            submitButton.setText("Submit");
                                            changePasswordDialog.dismiss();
                                            // getActivity() returns null if the fragment was
                                            // detached while the request was in flight; the toast
                                            // is then skipped.
                                            if(getActivity() != null)
                                            Toast.makeText(getActivity(),
                                                    "Password Changed Successfully", Toast.LENGTH_LONG).show();
                                        }else {
                                            loadingIndicator.setVisibility(View.INVISIBLE);
                                            submitButton.setText("Submit");
                                            changePasswordDialog.dismiss();
                                            if(getActivity() != null)
                                            Toast.makeText(getActivity(),
                                                    "Failed to Change Password", Toast.LENGTH_LONG).show();
                                        }

                                    }

                                    // Called when no HTTP reply arrives or the body cannot be
                                    // converted, for example when there is no network.
                                    @Override
                                    public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                                        t.printStackTrace();
                                        loadingIndicator.setVisibility(View.INVISIBLE);
                                        submitButton.setText("Submit");
                                        changePasswordDialog.dismiss();
                                        if(getActivity() != null)
                                        Toast.makeText(getActivity(),
                                                "Failed to Change Password", Toast.LENGTH_LONG).show();
                                    }
                                });
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

            }
        });

        changePasswordDialog.show();

    }

    @Override
    public void onClick(View v) {

        // Handles clicks from the back icon and the change-password text, both of which
        // onCreateView registers with this fragment.
        switch (v.getId()){

            case R.id.iv_back:
                getActivity().onBackPressed();
                break;

                case R.id.tv_change_password:
                    showChangePasswordDialog();
                    break;

        }

    }
}
