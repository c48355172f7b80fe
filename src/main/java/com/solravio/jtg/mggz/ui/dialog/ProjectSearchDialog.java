/*
 * Presents a found project's name and manager name in a BaseCenterDialog, with a join action whose
 * click handler the caller supplies. The setters write into views captured by bindViews, so they
 * only work once that hook has run.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solravio.jtg.mggz.R;

public class ProjectSearchDialog extends BaseCenterDialog {
    private TextView projectNameView;
    private TextView managerNameView;
    private TextView joinView;

    public ProjectSearchDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void bindViews(View view) {
        projectNameView = view.findViewById(R.id.tv_project_name);
        managerNameView = view.findViewById(R.id.tv_manager_name);
        joinView = view.findViewById(R.id.tv_join);
    }

    /**
     * The listener is attached directly to the join view, and each call replaces the previous one.
     */
    public void setJoinClickListener(View.OnClickListener listener){
        joinView.setOnClickListener(listener);
    }

    public void setManagerName(String name){
        managerNameView.setText(name);
    }

    public void setProjectName(String name){
        projectNameView.setText(name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_project_search;
    }
}
