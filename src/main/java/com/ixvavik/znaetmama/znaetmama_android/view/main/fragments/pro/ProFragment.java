/*
 * Shows the pro screen with a five-page manual in a ViewPager whose adapter is the injected
 * presenter, so the presenter must be a FragmentStatePagerAdapter or the cast in onViewCreated
 * throws. The arrow buttons move the pager and set the page label and the button visibility.
 * onPageScrolled then recomputes both from the pager position, so swipes and taps both keep them
 * current. The ready button opens ShareProActivity through navigateToRate, and the presenter
 * drives the progress overlay and error toasts through IProView.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.ProModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.pro.IProPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment;
import com.ixvavik.znaetmama.znaetmama_android.view.payment.share.ShareProActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ProFragment extends BaseFragment implements View.OnClickListener, IProView, ViewPager.OnPageChangeListener {

    /**
     * Filled by the inject adapter's injectMembers and read in onViewCreated as the pager adapter.
     */
    @Inject
    IProPresenter presenter;
    private View mManualView;
    private View mMainView;
    private ViewPager mPagerView;
    private RelativeLayout mProgressView;
    private Button mReadyView;
    private TextView mPageText;
    private ImageView mRightView;
    private ImageView mLeftView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected List<Object> getModules() {
        // ProModule receives this view and this fragment's child FragmentManager, which a
        // FragmentStatePagerAdapter needs to host its page fragments.
        return Arrays.<Object>asList(new ProModule(this, getChildFragmentManager()));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_pro, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        mManualView = view.findViewById(R.id.rlManual);
        mMainView = view.findViewById(R.id.rlPro);
        mPagerView = (ViewPager) view.findViewById(R.id.vpManual);
        mProgressView = (RelativeLayout) view.findViewById(R.id.rlProgress);
        mReadyView = (Button) view.findViewById(R.id.btnHideManual);
        mPageText = (TextView) view.findViewById(R.id.tvNumberPage);
        mRightView = (ImageView) view.findViewById(R.id.ivRight);
        mLeftView = (ImageView) view.findViewById(R.id.ivLeft);

        // The pages live in this fragment's child manager, which is new each time the reused
        // fragment comes back, so the pager starts afresh rather than restore the old pages.
        mPagerView.setSaveEnabled(false);
        // the presenter doubles as the pager adapter
        mPagerView.setAdapter((FragmentStatePagerAdapter) presenter);
        // Page-change callbacks keep the label and arrows in step with swipes, not just with arrow
        // taps.
        mPagerView.addOnPageChangeListener(this);

        mReadyView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
        mLeftView.setOnClickListener(this);
        view.findViewById(R.id.btnPay).setOnClickListener(this);


    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnHideManual:
                navigateToRate();
                break;
            case R.id.ivRight:
                // Leaving the first page makes the back arrow visible.
                if (mPagerView.getCurrentItem() == 0) {
                    mLeftView.setVisibility(View.VISIBLE);
                }
                // Index 4 is the last of five pages, so the forward arrow does nothing there.
                if (mPagerView.getCurrentItem() != 4) {

                    // Label of the page being moved to: the current index plus one for the next
                    // page, plus one more for 1-based counting; from index 2 this gives 4 and the
                    // pager moves to index 3.
                    int number = mPagerView.getCurrentItem() + 2;
                    mPageText.setText(String.format(getActivity().getString(R.string.page), number, 5));

                    mPagerView.setCurrentItem(mPagerView.getCurrentItem() + 1);
                    // The last page, labelled 5, swaps the forward arrow for the ready button.
                    if (number == 5) {
                        mRightView.setVisibility(View.GONE);
                        mReadyView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.ivLeft:
                // Any step back leaves the last page, so the ready button hides and the forward
                // arrow returns.
                mReadyView.setVisibility(View.GONE);
                mRightView.setVisibility(View.VISIBLE);
                if (mPagerView.getCurrentItem() == 1) {
                    // The current item equals the 1-based label of the previous page.
                    int num = mPagerView.getCurrentItem();
                    mPageText.setText(String.format(getActivity().getString(R.string.page), num, 5));


                    mPagerView.setCurrentItem(mPagerView.getCurrentItem() - 1);
                    // Index 0 is the first page and has nothing before it, so the back arrow
                    // hides.
                    mLeftView.setVisibility(View.GONE);
                } else {
                    // Same label rule as above: from index 3 the label is 3 and the pager moves to
                    // index 2.
                    int num = mPagerView.getCurrentItem();
                    mPageText.setText(String.format(getActivity().getString(R.string.page), num, 5));
                    mPagerView.setCurrentItem(mPagerView.getCurrentItem() - 1);
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void navigateToRate() {
        // Starts ShareProActivity with no flags, so this fragment's activity stays beneath it on
        // the back stack.
        Intent intent = new Intent(getActivity(), ShareProActivity.class);
        startActivity(intent);
    }

    @Override
    public void showError(String errorMessage) {
        // The keyboard is hidden only when some view has focus, because the call needs that view's
        // window token.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position is the index of the leftmost page in view, so while swiping from index 3 back
        // toward 2 the label already reads 3. During the animated scroll after an arrow tap, this
        // overwrites the label set in onClick.
        int number = position + 1;
        mPageText.setText(String.format(getActivity().getString(R.string.page), number, 5));

        // The first page shows only the forward arrow, index 4 shows the back arrow and ready
        // button, and middle pages show both arrows.
        if (position == 0) {
            mRightView.setVisibility(View.VISIBLE);
            mLeftView.setVisibility(View.GONE);
            mReadyView.setVisibility(View.GONE);
        } else if (position == 4) {
            mRightView.setVisibility(View.GONE);
            mLeftView.setVisibility(View.VISIBLE);
            mReadyView.setVisibility(View.VISIBLE);
        } else {
            mRightView.setVisibility(View.VISIBLE);
            mLeftView.setVisibility(View.VISIBLE);
            mReadyView.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty; all page tracking happens in onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
