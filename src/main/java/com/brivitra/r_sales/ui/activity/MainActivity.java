package com.brivitra.r_sales.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.utility.StaticUtility;

/**
 * The dashboard after sign-in: the signed-in user and an entry for each top-level job, each
 * opening its screen through ServiceControler.
 */
public class MainActivity extends AppCompatActivity {

    /** Label and ServiceControler KEY of each dashboard entry. */
    private static final String[][] ENTRIES = {
            {"Switch Account", "switch"},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dashboard);
        TextView userName = findViewById(R.id.dashboard_user);
        TextView firmName = findViewById(R.id.dashboard_firm);
        userName.setText(StaticUtility.partyname);
        firmName.setText(StaticUtility.firm_name);

        LinearLayout entries = findViewById(R.id.dashboard_entries);
        for (String[] entry : ENTRIES) {
            Button button = new Button(this);
            button.setText(entry[0]);
            button.setOnClickListener(v -> openService(entry[1]));
            entries.addView(button);
        }
    }

    private void openService(String service) {
        Intent intent = new Intent(this, ServiceControler.class);
        intent.putExtra("service", service);
        startActivity(intent);
    }
}
