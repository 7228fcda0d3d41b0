/*
 * Renders one student row in an absence list: a checkbox labelled with the student's name, a
 * late-minutes field and a reason button that opens a single-choice dialog. Edits in any of these
 * reach an AddAbsenceCheckListener as the student, checked state, late minutes, reason key and
 * reason type. The listener callbacks share the selected reason position, the reason list and the
 * foyer, which decides whether reasons apply. Call setFoyer before bind and setFoyerReasonList
 * before setAbsenceItem, because bind reads the foyer and setAbsenceItem searches the list. Set
 * the listener before any user input, since every callback calls it without a null check.
 */
package com.ixlavio.scolarit.coba.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.callbacks.AddAbsenceCheckListener;
import com.ixlavio.scolarit.coba.model.InfoFoyer;
import com.ixlavio.scolarit.coba.model.InfoFoyerReason;
import com.ixlavio.scolarit.coba.model.Student;
import com.ixlavio.scolarit.coba.model.TeacherAbsenceItem;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.LangUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.adapter.AddAbsenceReasonAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.views.WCheckBox;
import com.ixlavio.scolarit.coba.views.WEditText;
import com.ixlavio.scolarit.coba.views.WTextView;

import java.util.List;

public class AddAbsenceWidget extends GenericWidgetView<Student> {
    private static final String TAG = AbsenceWidget.class.getName();

    @BindView(R.id.parent)
    ViewGroup mParent;

    @BindView(R.id.checkbox)
    WCheckBox mCheckBox;

    @BindView(R.id.minute_late_edit_text)
    WEditText mLateMinuteEditText;

    @BindView(R.id.select_button)
    WTextView mReasonButton;

    /**
     * May be null; bind then treats reasons as enabled.
     */
    private InfoFoyer mFoyer;
    private Student mStudent;
    /**
     * Read from preferences in bind. In primary mode the late-minutes field is hidden and the
     * reason button can be shown.
     */
    private boolean mIsPrimaire;
    private TextWatcher mTextWatcher;

    private List<InfoFoyerReason> mFoyerReasonList;
    private AddAbsenceCheckListener mListener;
    private boolean mWithReason;
    /**
     * Index into mFoyerReasonList of the reason shown on the button. It falls back to 0 on reset,
     * and an entry whose reason type is 0 counts as no reason.
     */
    private int mCurrentSelectedReasonPosition = 0;

    public AddAbsenceWidget(Context context) {
        super(context);
        init();
    }

    public AddAbsenceWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddAbsenceWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout must be inflated before ButterKnife.bind looks up its views, and the listeners
     * are registered after binding because they use the bound fields.
     */
    private void init() {
        inflate(getContext(), R.layout.widget_add_absence, this);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);

        registerCheckboxListener();
        registerEditTextListener();
    }

    @Override
    public void bind(final Student student) {
        mStudent = student;
        mIsPrimaire = Prefs.getBoolean("PREF_ABSENCE_IS_PRIMAIRE", false);
        mCheckBox.setText(getContext().getString(R.string.student_list_name_formatter, student.getLastname(), student.getFirstname()));

        // Reason is shown unless the foyer says otherwise
        mWithReason = true;
        if (mFoyer != null)
            mWithReason = mFoyer.isWithReason();
        mLateMinuteEditText.setVisibility(mIsPrimaire ? View.GONE : View.VISIBLE);
        // The reason button needs both primary mode and reasons enabled. For example, primary mode
        // with a foyer whose isWithReason is false hides both the minutes field and the button.
        mReasonButton.setVisibility(mIsPrimaire && mWithReason ? View.VISIBLE : View.GONE);
    }

    /**
     * Each check change reports the row's full state. Empty or non-numeric minutes text is caught
     * and leaves lateMinutes at 0.
     */
    private void registerCheckboxListener() {
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int lateMinutes = 0;
                try { lateMinutes = Integer.parseInt(mLateMinuteEditText.getText().toString()); } catch (Exception e) { e.printStackTrace(); }
                int reasonType = 0;
                String reasonKey = "";

                // A listed reason is used only when reasons are enabled and the list is set.
                // Otherwise the type comes from the minutes and the key stays empty: "5" gives
                // ABSENCE_TYPE_LATE, while "" or "0" gives ABSENCE_TYPE_ABSENT.
                if (mCurrentSelectedReasonPosition > -1 && mFoyerReasonList != null && mFoyerReasonList.get(mCurrentSelectedReasonPosition) != null && mFoyerReasonList != null && mWithReason) {
                    InfoFoyerReason reason = mFoyerReasonList.get(mCurrentSelectedReasonPosition);
                    reasonKey = reason.getKey();
                    reasonType = reason.getReasonType();
                }
                else {
                    reasonType = lateMinutes > 0 ? Constants.ABSENCE_TYPE_LATE : Constants.ABSENCE_TYPE_ABSENT;
                }
                mListener.onCheck(mStudent, isChecked, lateMinutes, reasonKey, reasonType);
            }
        });
    }

    /**
     * A new watcher is built on each call and kept in mTextWatcher, so that setAbsenceItem can
     * remove it before it sets text in code.
     */
    private void registerEditTextListener() {
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int minutes = 0;
                try { minutes = Integer.valueOf(mLateMinuteEditText.getText().toString()); } catch (Exception e) { e.printStackTrace(); }
                // Every keystroke reports the parsed value, and clearing the field reports 0.
                mListener.onChangeMinutes(mStudent, minutes);

                // Typing minutes checks the student. That fires the checkbox listener, so onCheck
                // is reported as well.
                if (!mCheckBox.isChecked())
                    mCheckBox.setChecked(true);
            }
        };
        mLateMinuteEditText.addTextChangedListener(mTextWatcher);
    }

    public void setDarkBackground(boolean darkerBackground) {
        mParent.setBackgroundColor(getContext().getResources().getColor(darkerBackground ? R.color.message_dark_background
                                                        : R.color.message_light_background));
    }

    @OnClick(R.id.parent)
    public void onParentClick() {
        // Tapping anywhere on the row toggles the checkbox, except after setFieldsEnabled(false)
        // has disabled it.
        if (mCheckBox.isEnabled()) mCheckBox.toggle();
    }

    @OnClick(R.id.select_button)
    public void onReasonSelectButtonClicked() {
        // The dialog preselects the current position. Its item listener is null, so the choice is
        // read only when OK is pressed, from the list view's checked position.
        AddAbsenceReasonAdapter adapter = new AddAbsenceReasonAdapter(getContext(), mFoyerReasonList);
        final LangUtils langUtils = LangUtils.getInstance();
        new AlertDialog.Builder(getContext())
                .setTitle(langUtils.getString(R.string.absence_header_reason))
                .setSingleChoiceItems(adapter, mCurrentSelectedReasonPosition, null)
                .setPositiveButton(langUtils.getString(R.string.general_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        int selectedPosition = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
                        mCurrentSelectedReasonPosition = selectedPosition;
                        InfoFoyerReason reasonType = mFoyerReasonList.get(mCurrentSelectedReasonPosition);
                        Logg.w(TAG, "mReasonSpinner onItemSelected position=" + selectedPosition + " reasonType.getReasonType()=" + reasonType.getReasonType());

                        // Select: set checkbox to false
                        if (reasonType.getReasonType() == 0) {
                            mCheckBox.setChecked(false);
                            // A type-0 entry unchecks the student, reports a null key with type 0
                            // and resets the button label.
                            mListener.onChangeReason(mStudent, null, 0);
                            mReasonButton.setTranslateText(R.string.general_select);
                        }
                        // Reason: set checkbox to true
                        else {
                            // The checkbox is checked before the reason is reported, so onCheck
                            // reaches the listener first if the row was unchecked.
                            if (!mCheckBox.isChecked()) mCheckBox.setChecked(true);
                            mReasonButton.setText(reasonType.getDescription());
                            mListener.onChangeReason(mStudent, reasonType.getKey(), reasonType.getReasonType());
                        }
                        setReasonColor(reasonType);
                    }
                })
                .show();
    }

    /**
     * Null or type-0 reasons are shown in light grey, and real reasons in the primary dark color.
     */
    private void setReasonColor(InfoFoyerReason reason) {
        mReasonButton.setTextColor(reason == null || reason.getReasonType() == 0 ?
                getResources().getColor(R.color.light_grey) : ColorManager.getPrimaryDarkColor());
    }

    /**
     * With fireEvent false, the listener is detached around setChecked so that onCheck is not
     * called. registerCheckboxListener then installs a fresh listener.
     */
    public void setChecked(boolean checked, boolean fireEvent) {
        if (!fireEvent) mCheckBox.setOnCheckedChangeListener(null);

        mCheckBox.setChecked(checked);
        if (!fireEvent) registerCheckboxListener();
    }

    /**
     * Restores a saved absence into the row. The text watcher is removed first so that setText
     * neither reports minutes nor checks the box, and it is reattached at the end.
     */
    public void setAbsenceItem(TeacherAbsenceItem item) {
        if (mTextWatcher != null) mLateMinuteEditText.removeTextChangedListener(mTextWatcher);

        if (item != null)
            Logg.i(TAG, "setAbsenceItem getSessionKey=" + item.getKey() + " getAbsenceType=" + item.getAbsenceType() + " getReasonKey=" + item.getReasonKey()
                + " getLateMinutes=" + item.getLateMinutes() + " getStudentKey=" + item.getStudentKey() + " mFoyerReasonList != null ? " + (mFoyerReasonList != null));

        // Set late minutes
        if (item != null && item.getLateMinutes() > 0) {
            mLateMinuteEditText.setText(String.valueOf(item.getLateMinutes()));
        }
        else {
            mLateMinuteEditText.setText("");
        }

        // Select reason
        if (mFoyerReasonList != null) {
            // Find reason in list
            int i=0;
            // A reason is matched by key only when the item has a non-zero absence type and a
            // reason key. If no key matches, the previous position and button text stay as they
            // were.
            if (item != null && item.getAbsenceType() != 0 && item.getReasonKey() != null) {
                for (InfoFoyerReason reason : mFoyerReasonList) {
                    if (reason.getKey() != null && reason.getKey().equals(item.getReasonKey())) {
                        Logg.i(TAG, "setAbsenceItem found i=" + i);
                        mCurrentSelectedReasonPosition = i;
                        mReasonButton.setText(reason.getDescription());
                        setReasonColor(reason);
                        break;
                    }
                    i++;
                }
            }
            // No reason selected
            else {
                // With no saved reason, the selection resets to position 0 and the button shows
                // the grey "select" label.
                mCurrentSelectedReasonPosition = 0;
                mReasonButton.setTranslateText(R.string.general_select);
                setReasonColor(null);
            }
        }

        registerEditTextListener();
    }

    /**
     * Disabling the checkbox also stops onParentClick from toggling it.
     */
    public void setFieldsEnabled(boolean enabled) {
        mReasonButton.setEnabled(enabled);
        mLateMinuteEditText.setEnabled(enabled);
        mCheckBox.setEnabled(enabled);
    }

    public AddAbsenceCheckListener getListener() {
        return mListener;
    }

    public void setListener(AddAbsenceCheckListener listener) {
        mListener = listener;
    }

    /**
     * The list is stored by reference. It is read by the checkbox listener, the reason dialog and
     * setAbsenceItem.
     */
    public void setFoyerReasonList(List<InfoFoyerReason> reasonList) {
        mFoyerReasonList = reasonList;
    }

    public InfoFoyer getFoyer() {
        return mFoyer;
    }

    public void setFoyer(InfoFoyer foyer) {
        this.mFoyer = foyer;
    }
}
