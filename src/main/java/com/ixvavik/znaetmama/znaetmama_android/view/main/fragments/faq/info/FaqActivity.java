/*
 * Shows one FAQ entry. It reads a Question passed in the launching intent, puts its question text
 * in a TextView and its HTML answer in a WebView, and hides the ad container for pro accounts.
 * userAccount is read in onCreate, so it has to be injected by that point.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.info;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.classes.question.Question;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.UserModule;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class FaqActivity extends BaseActivity {

    @Inject
    IUserAccount userAccount;

    private View mAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView questionView = (TextView) findViewById(R.id.tvQuestion);
        WebView answerView = (WebView) findViewById(R.id.tvAnswer);
        mAdContainer = findViewById(R.id.adFragment);

        // The key matches FaqListFragment.PARAM_QUESTION; a launch without this extra yields null,
        // and the next line throws NullPointerException.
        Question question = (Question) getIntent().getSerializableExtra("question");
        questionView.setText(question.getQuestion());
        answerView.getSettings().setDefaultTextEncodingName("utf-8");
        // The answer is passed as UTF-8 HTML with no base URL, so non-ASCII text keeps its
        // characters.
        answerView.loadDataWithBaseURL(null, question.getAnswer(), "text/html", "utf-8", null);

        if (userAccount.isPro()) {
            mAdContainer.setVisibility(View.GONE);
        } else {
            mAdContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new UserModule());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back button, and returning true marks
                // the tap as handled.
                super.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
