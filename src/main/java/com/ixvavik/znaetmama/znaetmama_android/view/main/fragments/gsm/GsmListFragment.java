/*
 * Shows the list of children with their GSM package, battery and operator, plus a three-page
 * manual shown over the list. Dagger fills two presenters: IGsmPresenter, which is also cast to
 * the list's BaseAdapter, and GsmManualPresenter, which becomes the pager's adapter. onViewCreated
 * finds the views, asks for the child list and the manual, and wires the listeners. From then on
 * the presenter drives the screen through the IGsmListView callbacks such as notifyDataChanged,
 * showEmptyList or showManual. The manual's page label and arrow buttons are kept in step both by
 * the click handler and by pager scroll events.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.gsm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.Child;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.gsm.GsmModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.gsm.GsmManualPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.gsm.IGsmPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment;
import com.ixvavik.znaetmama.znaetmama_android.view.operators.OperatorsActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.tarifs.TarifsActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class GsmListFragment extends BaseFragment
        implements IGsmListView, AdapterView.OnItemClickListener, View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Both presenter fields are set by the inject adapter, not by this class, so they are null
     * until injection has run.
     */
    @Inject
    IGsmPresenter presenter;

    @Inject
    GsmManualPresenter presenterManual;

    private RelativeLayout mProgressView;
    private ListView mListView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mManualView;
    private ViewPager mPagerView;
    private Button mReadyView;
    private TextView mPageText;
    private TextView mEmptyListText;
    private ImageView mRightView;
    private ImageView mLeftView;

    /**
     * Set in onAttach and used for toasts, strings, the inflater and starting activities, so these
     * calls need the fragment to be attached.
     */
    private Context mContext;

    public GsmListFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected List<Object> getModules() {
        // A new module is built on each call, around the child fragment manager and this fragment.
        return Arrays.<Object>asList(new GsmModule(getChildFragmentManager(), this));
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        mProgressView = (RelativeLayout) view.findViewById(R.id.rlProgress);
        mListView = (ListView) view.findViewById(R.id.lvChildrenGsm);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srRefresh);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                // The spinner stays on until the presenter answers with notifyDataChanged or
                // showError, both of which switch it off.
                mSwipeRefreshLayout.setRefreshing(true);
                presenter.getChildList();
            }
        });

        mManualView = view.findViewById(R.id.rlManual);
        mPagerView = (ViewPager) view.findViewById(R.id.vpManual);
        // The manual's pages live in this fragment's child manager, which is new each time the
        // reused fragment comes back, so the pager starts afresh rather than restore the old pages.
        mPagerView.setSaveEnabled(false);
        mReadyView = (Button) view.findViewById(R.id.btnHideManual);
        mPageText = (TextView) view.findViewById(R.id.tvNumberPage);
        mEmptyListText = (TextView) view.findViewById(R.id.tvEmptyList);
        mRightView = (ImageView) view.findViewById(R.id.ivRight);
        mLeftView = (ImageView) view.findViewById(R.id.ivLeft);

        presenter.getChildList();

        // The image loader must be set up before any row is built, because getListItemView loads
        // photos and logos through it.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getActivity()));
        // the presenter doubles as the list adapter
        mListView.setAdapter((BaseAdapter)presenter);
        mListView.setOnItemClickListener(this);

        mPagerView.addOnPageChangeListener(this);
        mReadyView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
        mLeftView.setOnClickListener(this);

        presenter.getManual();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_gsm_list, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mContext = context;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The presenter is told to shut down before its reference is cleared; the other order
        // would call onDestroy on a null field.
        mListView = null;
        mSwipeRefreshLayout = null;
        mProgressView = null;
        presenter.onDestroy();
        presenter = null;
    }

    @Override
    public void showProgress() {
        // A plain visibility toggle that needs onViewCreated to have run first.
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void showManual() {
        // The adapter is set again on every show, and the manual covers the list area while it is
        // visible.
        mPagerView.setAdapter(presenterManual);

        mManualView.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideManual() {
        mManualView.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        // Ends any pull-to-refresh spinner before showing the message as a long toast.
        mSwipeRefreshLayout.setRefreshing(false);

        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void notifyDataChanged() {
        mSwipeRefreshLayout.setRefreshing(false);

        ((BaseAdapter)presenter).notifyDataSetChanged();
        // Children again after an empty reply bring the list back in place of the empty text.
        if (!((BaseAdapter)presenter).isEmpty()) {
            mEmptyListText.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void navigateToTarifs() {
        // Asks before leaving. Yes opens the tariffs screen; No just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.activity_tarifs_dialog);

        builder.setPositiveButton(R.string.activity_dialog_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                startActivity(new Intent(mContext, TarifsActivity.class));
            }
        });
        builder.setNegativeButton(R.string.activity_dialog_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {}
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void navigateToOperators() {
        startActivity(new Intent(mContext, OperatorsActivity.class));
    }

    @Override
    public void showEmptyList() {
        // Swaps the list for the empty text; notifyDataChanged swaps them back once the adapter
        // has rows.
        mEmptyListText.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
    }

    @Override
    public void showDialogWait() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.activity_tarifs_dialog_register);

        builder.setPositiveButton(R.string.activity_dialog_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {}
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public View getListItemView(Child child) {

        String imageurl;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        // A fresh row is inflated on every call, with no parent and no reuse of older views.
        View listEntry = inflater.inflate(R.layout.listview_item, null);

        // Any exception while filling the row is printed, and the row is returned as filled so
        // far. For example, a null count stops the method before the operator block and battery
        // icon are set.
        try {
            TextView childNameView = (TextView) listEntry.findViewById(R.id.tvChildName);
            TextView childCountView = (TextView) listEntry.findViewById(R.id.tvChildLocation);
            TextView childDateView = (TextView) listEntry.findViewById(R.id.tvChildDate);
            LinearLayout childOperatorView = (LinearLayout) listEntry.findViewById(R.id.vOperatorBlock);
            LinearLayout childActivityView = (LinearLayout) listEntry.findViewById(R.id.vChildActivityBlock);
            LinearLayout childRegisterView = (LinearLayout) listEntry.findViewById(R.id.vChildUnactiveBlock);
            ImageView batteryView = (ImageView) listEntry.findViewById(R.id.ivBatteryLevel);
            ImageView childPhotoView = (ImageView) listEntry.findViewById(R.id.ivChildPhoto);
            ImageView childIconView = (ImageView) listEntry.findViewById(R.id.ivZoneIcon);
            ImageView childOperatorLogoView = (ImageView) listEntry.findViewById(R.id.ivOperatorLogo);


            // If the photo can't load, the avatar image is shown instead; loaded photos are cached
            // in memory and on disk.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.mipmap.avatar)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();

            imageurl = String.format("http://service.example/uploads/photos/%s", child.getPhoto());
            ImageLoader.getInstance().displayImage(imageurl, childPhotoView, options);

            childNameView.setText(child.getName());

            // These resets run for every child, so in this row the photo is always shown and the
            // zone icon never is.
            childActivityView.setVisibility(View.GONE);
            childIconView.setVisibility(View.GONE);
            childPhotoView.setVisibility(View.VISIBLE);


            // GSM children show their package: a count of "0" shows an offer to buy, with no date.
            // Any other count shows the end date plus either the unlimited text or the count.
            // Other children show the register block instead and hide the count.
            if (child.isGsm()) {

                childRegisterView.setVisibility(View.GONE);

                if (child.getCount().equals("0")) {
                    childCountView.setText(mContext.getText(R.string.buy_gsm_query));
                }  else {

                    childDateView.setText(String.format(mContext.getString(R.string.to), child.getDateGsm()));

                    if (child.isUnlimited()) {
                        childCountView.setText(getString(R.string.fragment_tarif_infi));
                    } else {
                        childCountView.setText(String.format(mContext.getString(R.string.activity_tarifs_item), child.getCount()));
                    }
                }

                childOperatorView.setVisibility(View.VISIBLE);

                // The logo is fetched only when the child has one; otherwise the operator block
                // shows with an empty image.
                if (child.getLogoOperator() != null) {
                    String urlLogo = String.format("http://service.example/templates/main/images/%s", child.getLogoOperator());
                    ImageLoader.getInstance().displayImage(urlLogo, childOperatorLogoView);
                }
            } else {

                childRegisterView.setVisibility(View.VISIBLE);
                childCountView.setVisibility(View.GONE);
            }

            // Above 70 is high, 21 to 70 is medium, and 20 or below, including negatives, is low.
            // For example, 70 gives medium and 20 gives low. The <= 70 test always holds once the
            // first test has failed.
            if (child.getBatteryLevel() > 70) {
                batteryView.setBackgroundResource(R.mipmap.battery_high);
            } else  if (child.getBatteryLevel() > 20 && child.getBatteryLevel() <= 70) {
                batteryView.setBackgroundResource(R.mipmap.battery_medium);
            } else {
                batteryView.setBackgroundResource(R.mipmap.battery_low);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return listEntry;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

        // The selection is recorded first, so that setSittingGsm acts on the tapped position.
        presenter.setSelectedChild(position);
        presenter.setSittingGsm();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Same effect as hideManual.
            case R.id.btnHideManual :
                mManualView.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            break;

            case R.id.ivLeft :

                // Going back always leaves the last page, so Ready hides and the right arrow
                // returns.
                mReadyView.setVisibility(View.GONE);
                mRightView.setVisibility(View.VISIBLE);

                // From index 1 the pager reaches the first page, so the left arrow hides. For
                // example, at index 1 the label shows page 1 of 3 and the pager moves to index 0.
                if (mPagerView.getCurrentItem() == 1) {

                    // The current index equals the page number of the target.
                    int i = mPagerView.getCurrentItem();
                    mPageText.setText(String.format(getActivity().getString(R.string.page), i, 3));
                    mPagerView.setCurrentItem(mPagerView.getCurrentItem() - 1);

                    mLeftView.setVisibility(View.GONE);
                } else {

                    int i = mPagerView.getCurrentItem();
                    // For example, from index 2 the label shows page 2 of 3 and the pager moves to
                    // index 1.
                    mPageText.setText(String.format(getActivity().getString(R.string.page), i, 3));
                    mPagerView.setCurrentItem(mPagerView.getCurrentItem() - 1);
                }

            break;

            case R.id.ivRight :

                // Leaving the first page brings the left arrow back.
                if (mPagerView.getCurrentItem() == 0) {
                    mLeftView.setVisibility(View.VISIBLE);
                }

                if (mPagerView.getCurrentItem() != 3) {

                    // Adding two turns the current index into the page number after the move. For
                    // example, from index 1, i is 3, the label reads 3 of 3, the pager moves to
                    // index 2, and Ready replaces the right arrow.
                    int i = mPagerView.getCurrentItem() +2;
                    mPageText.setText(String.format(getActivity().getString(R.string.page), i, 3));
                    mPagerView.setCurrentItem(mPagerView.getCurrentItem() + 1);

                    if (i == 3) {
                        mRightView.setVisibility(View.GONE);
                        mReadyView.setVisibility(View.VISIBLE);
                    }
                }

            break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // ViewPager passes the index of the leftmost visible page, during both drags and animated
        // moves. This rewrites the label and arrows while pages move and can override what onClick
        // set. Index 0 shows only the right arrow, index 2 shows the left arrow and Ready, and any
        // other index shows both arrows.
        int j = position +1;
        mPageText.setText(String.format(getActivity().getString(R.string.page), j, 3));

        if (position == 0) {
            mRightView.setVisibility(View.VISIBLE);
            mLeftView.setVisibility(View.GONE);
            mReadyView.setVisibility(View.GONE);
        } else if (position == 2) {
            mRightView.setVisibility(View.GONE);
            mLeftView.setVisibility(View.VISIBLE);
            mReadyView.setVisibility(View.VISIBLE);
        } else {
            mRightView.setVisibility(View.VISIBLE);
            mLeftView.setVisibility(View.VISIBLE);
            mReadyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
}
