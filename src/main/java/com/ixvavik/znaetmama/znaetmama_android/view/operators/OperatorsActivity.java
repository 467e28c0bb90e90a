/*
 * Shows a list of operators whose data and list adapter both live in the injected presenter, which
 * is cast to BaseAdapter and handed to the ListView. onCreate finds the views and asks the
 * presenter to load the list and the banner, and the presenter then drives the screen back through
 * the IOperatorsView callbacks: progress and banner visibility, error toasts, list refreshes and
 * the move to the tariffs screen. Each row view comes from getListItemView, and a tap passes the
 * row position back to the presenter.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.operators;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.classes.operator.Operator;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.gsm.OperatorModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.operators.IOperatorsPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.tarifs.TarifsActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class OperatorsActivity extends BaseActivity implements IOperatorsView,
        AdapterView.OnItemClickListener
{
    /**
     * Intent extra key under which an operator id is passed.
     */
    public static final String PARAM_OPERATOR_ID = "id_operator";
    @Inject
    IOperatorsPresenter presenter;

    private ListView mListView;
    private RelativeLayout mProgressView;
    private View mAdContainer;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operators);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose press arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mProgressView = (RelativeLayout) findViewById(R.id.rlProgress);
        mAdContainer = findViewById(R.id.adFragment);

        mListView = (ListView) findViewById(R.id.lvOperators);

        presenter.getOperatorsList();

        // ImageLoader has to be initialised before getListItemView calls displayImage; rows are
        // only requested once the adapter is set on the next lines, so this still comes in time
        // although the load was requested above.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        BaseAdapter adapter = (BaseAdapter) presenter;
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        presenter.getAd();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<Object> getModules()
    {
        return Arrays.<Object>asList(new OperatorModule(this));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showProgress()
    {
        mProgressView.setVisibility(View.VISIBLE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void hideProgress()
    {
        mProgressView.setVisibility(View.GONE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showError(String error)
    {
        //Скрываем экранную клавиатуру
        View view = getCurrentFocus();
        if (view != null)
        {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no focused view there is no window token to pass, so hiding the keyboard is
            // skipped; flag 0 hides it with no extra conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void navigateToTarif()
    {
        Intent tarifIntent = new Intent(this, TarifsActivity.class);
        startActivity(tarifIntent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void notifyDataChanged()
    {
        ((BaseAdapter) presenter).notifyDataSetChanged();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getListItemView(Operator operator)
    {
        LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row view is inflated on every call with no parent, so a recycled row is never
        // reused here.
        View iconEntry = li.inflate(R.layout.listview_operator_item, null);
        try
        {
            ImageView operatorImageView = (ImageView) iconEntry.findViewById(R.id.ivOperator);
            // The logo name is appended to a fixed image folder address, so a logo of "a.png"
            // gives that folder plus "/a.png"; the picture is loaded into the view asynchronously.
            ImageLoader.getInstance().displayImage(String.format("http://images.example/templates/site/images/small/%s",
                    operator.getLogo()), operatorImageView);
            TextView operatorNameView = (TextView) iconEntry.findViewById(R.id.tvOperName);
            operatorNameView.setText(operator.getName());
        }
        catch (Exception e)
        {
            // A failure while filling the row is only printed, and the row is still returned with
            // whatever was set before it.
            e.printStackTrace();
        }
        return iconEntry;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The list position is used as the operator index in the presenter, so it relies on the
        // adapter rows being in the presenter's own order.
        presenter.setOperator(position);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showAd()
    {
        mAdContainer.setVisibility(View.VISIBLE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void hideAd()
    {
        mAdContainer.setVisibility(View.GONE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Home is the toolbar up arrow enabled in onCreate; it acts like the back button.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
