package com.ixrorel.rabbithole.queue.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.rabbithole.R;

/**
 * The cast queue: the items QueueProvider holds for the cast device, each with its menu to play it
 * next or to remove it (QueueAdapter). The mini controller's queue button opens it.
 */
public class QueueListViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_list);
        RecyclerView list = (RecyclerView) findViewById(R.id.queue_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new QueueAdapter(this));
    }
}
