/*
 * Activity that shows the ticket-sharing layout and binds its RecyclerView through ButterKnife;
 * onCreate only sets the content view, runs the binding and stores the context.
 */
package com.daltedor.yixiuge.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.adapter.GiveTicketShareAdapter;

public class GiveTicketShareActivity extends Activity {

    private Context context;
    private GiveTicketShareAdapter adapter;
    private Long id;

    @Bind(R.id.recycle_give_ticket_share) RecyclerView recycle_give_ticket_share;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_ticket_share);
        // Binding must follow setContentView, because the binder looks the RecyclerView up in the
        // inflated layout and fails if it is not there yet.
        ButterKnife.bind(this);
        context = this;

    }

}
