/*
 * Fills one of four fixed pages from the integer "position" argument, setting the headline and
 * body texts, the background, the pagination image and whether a second headline shows.
 * onCreateView inflates the layout first, and onViewCreated then finds the views in it and fills
 * them for that page. Nothing is kept in fields, so each view creation sets everything again from
 * the arguments.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.add.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment;

import java.util.List;

public class WelcomeFragment extends BaseFragment {

    public WelcomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Gives BaseFragment no modules, returning null rather than a list.
     */
    @Override
    protected List<Object> getModules()
    {
        return null;
    }

    /**
     * The creator must set arguments holding an int under "position". Bundle.getInt returns 0 for
     * a missing key, so that case shows the first page.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.lbackground);
        TextView bigText = (TextView) view.findViewById(R.id.tvMainText);
        TextView mediumText = (TextView) view.findViewById(R.id.tvText);
        TextView twoBigText = (TextView) view.findViewById(R.id.tvMainSecondText);
        ImageView stepsView = (ImageView) view.findViewById(R.id.ivSteps);
        int page = getArguments().getInt("position");
        // A value outside 0 to 3 matches no case, and the views keep whatever the inflated layout
        // gives them.
        switch (page) {
            case 0:
                bigText.setText(R.string.fragment_welcome_big_text_1);
                mediumText.setText(R.string.fragment_welcome_medium_text_1);
                ll.setBackgroundResource(R.mipmap.back_1);
                // Every case sets this visibility explicitly, so no page depends on the layout's
                // default for the second headline.
                twoBigText.setVisibility(View.GONE);

                stepsView.setImageResource(R.mipmap.pagination_1);
                break;
            case 1:
                bigText.setText(R.string.fragment_welcome_big_text_2);
                mediumText.setText(R.string.fragment_welcome_medium_text_2);
                ll.setBackgroundResource(R.mipmap.back_2);
                twoBigText.setVisibility(View.GONE);
                stepsView.setImageResource(R.mipmap.pagination_2);
                break;
            case 2:
                bigText.setText(R.string.fragment_welcome_big_text_3);
                mediumText.setText(R.string.fragment_welcome_medium_text_3);
                ll.setBackgroundResource(R.mipmap.back_3);
                twoBigText.setVisibility(View.GONE);
                stepsView.setImageResource(R.mipmap.pagination_3);
                break;
            // The last page is the only one that shows the second headline.
            case 3:
                bigText.setText(R.string.fragment_welcome_big_text_4);
                mediumText.setText(R.string.fragment_welcome_medium_text_4);
                ll.setBackgroundResource(R.mipmap.back_4);
                twoBigText.setVisibility(View.VISIBLE);
                stepsView.setImageResource(R.mipmap.pagination_4);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
