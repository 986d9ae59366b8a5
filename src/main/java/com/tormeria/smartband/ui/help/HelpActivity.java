/*
 * Hosts one fragment at a time in help_content: SolveFragment first, then SuggestionFragment
 * pushed on the back stack from the top bar's feedback option, so back returns to the questions.
 * SolveFragment maps each clicked question row to its question and answer text through one table
 * and shows them in a dialog. SuggestionFragment checks the text, builds a subject from the chosen
 * kind and a body from the text and contact, and hands both to whichever app the user picks from a
 * share chooser.
 */
package com.tormeria.smartband.ui.help;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.base.BaseFragment;
import com.tormeria.smartband.databinding.ActivitySuggestionBinding;
import com.tormeria.smartband.databinding.FragmentHelpSolveBinding;
import com.tormeria.smartband.databinding.ItemComment2Binding;

/**
 * Help: the common questions (fragment_help_solve), each opening its answer, and a feedback form
 * (activity_suggestion) reached from the top bar, whose text goes out through the user's mail or
 * messaging app.
 */
public class HelpActivity extends BaseActivity2 {
    /**
     * Also used by SuggestionFragment when no app can take the feedback.
     */
    private static final String TAG = "HelpActivity";

    @BindView(R.id.common_top_bar)
    CommonTopBar mCommonTop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment that was shown; adding
        // another here would place a second one on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.help_content, new SolveFragment())
                    .commit();
        }
    }

    @Override
    public void initTitleBar() {
        mCommonTop.setUpNavigateMode();
        mCommonTop.setTitle(R.string.help);
        mCommonTop.setUpTextOption(getString(R.string.feedback), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without this check, a second tap while the form is showing would push another
                // copy, and leaving would take two backs.
                if (getSupportFragmentManager().findFragmentById(R.id.help_content) instanceof SuggestionFragment) {
                    return;
                }
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.help_content, new SuggestionFragment())
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    /** The common questions; a tap shows the answer. */
    public static class SolveFragment extends BaseFragment {
        /**
         * Each row holds the clicked view's id, the question text and the answer text. A new
         * question needs a row here and a listener in onCreateView.
         */
        private static final int[][] QUESTIONS = {
                {R.id.help_solve_ble_disconnected, R.string.help_ble_disconnected, R.string.help_ble_disconnected_answer},
                {R.id.help_solve_connect_failure, R.string.help_connect_failure, R.string.help_connect_failure_answer},
                {R.id.help_solve_how_charged, R.string.help_how_charged, R.string.help_how_charged_answer},
                {R.id.help_solve_how_updated, R.string.help_how_updated, R.string.help_how_updated_answer},
                {R.id.help_solve_no_data, R.string.help_no_data, R.string.help_no_data_answer},
        };

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FragmentHelpSolveBinding binding = FragmentHelpSolveBinding.inflate(inflater, container, false);
            binding.helpSolveBleDisconnected.setOnClickListener(this);
            binding.helpSolveConnectFailure.setOnClickListener(this);
            binding.helpSolveHowCharged.setOnClickListener(this);
            binding.helpSolveHowUpdated.setOnClickListener(this);
            binding.helpSolveNoData.setOnClickListener(this);
            return binding.getRoot();
        }

        @Override
        public void onClick(View v) {
            // Linear search on the clicked id; an id with no row does nothing.
            for (int[] question : QUESTIONS) {
                if (question[0] == v.getId()) {
                    ItemComment2Binding answer = ItemComment2Binding.inflate(LayoutInflater.from(mContext));
                    answer.suggestText.setText(question[1]);
                    answer.suggestText2.setText(question[2]);
                    // The sure button has no listener, because a plain dialog button already
                    // dismisses the dialog.
                    new AlertDialog.Builder(mContext)
                            .setView(answer.getRoot())
                            .setPositiveButton(R.string.common_sure, null)
                            .create().show();
                    return;
                }
            }
        }
    }

    /** Feedback: a kind (app error, suggestion, bracelet), the text and a contact. */
    public static class SuggestionFragment extends BaseFragment {
        private ActivitySuggestionBinding mBinding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            mBinding = ActivitySuggestionBinding.inflate(inflater, container, false);
            // App error is the kind selected by default, and the empty-text warning stays hidden
            // until a failed send.
            mBinding.radioAppError.setChecked(true);
            mBinding.contentEmpty.setVisibility(View.GONE);
            mBinding.button2.setOnClickListener(this);
            return mBinding.getRoot();
        }

        @Override
        public void onClick(View v) {
            String suggestion = mBinding.suggestEditext.getText().toString().trim();
            // The text is trimmed first, so whitespace alone counts as empty and shows the warning
            // instead of sending.
            if (TextUtils.isEmpty(suggestion)) {
                mBinding.contentEmpty.setVisibility(View.VISIBLE);
                return;
            }
            mBinding.contentEmpty.setVisibility(View.GONE);
            int checked = mBinding.radioGroup.getCheckedRadioButtonId();
            // NO_ID when nothing is checked; the instanceof test below then leaves the subject as
            // the bare feedback title.
            View kind = checked == View.NO_ID ? null : mBinding.getRoot().findViewById(checked);
            // For example, with the suggestion button checked, the subject is the feedback title,
            // a colon, a space and that button's label.
            String subject = getString(R.string.feedback)
                    + (kind instanceof android.widget.RadioButton ? ": " + ((android.widget.RadioButton) kind).getText() : "");
            String contact = mBinding.contactEdit.getText().toString().trim();
            StringBuilder text = new StringBuilder(suggestion);
            // A contact, when given, follows the text after a blank line.
            if (!contact.isEmpty()) {
                text.append("\n\n").append(contact);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
            try {
                // The chooser lets the user pick a mail or messaging app. If no app can take plain
                // text, the failure is only logged and the form stays as it is.
                startActivity(Intent.createChooser(intent, subject));
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "no app to send the feedback", e);
            }
        }
    }
}
