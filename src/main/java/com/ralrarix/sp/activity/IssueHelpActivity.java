/*
 * A feedback screen whose toolbar is styled in code, which counts typed characters against a 150
 * limit and on submit records the suggestion text as a MobclickAgent event, then clears both input
 * boxes. An empty suggestion only shows a prompt.
 */
package com.ralrarix.sp.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrarix.sp.R;
import com.ralrarix.sp.ad.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class IssueHelpActivity extends BaseActivity {

    @BindView(R.id.et_input_suggestion)
    EditText mEtInputSuggestion;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.toolbar_back)
    ImageView mOnBack;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbarLayout)
    RelativeLayout mToolLayout;
    @BindView(R.id.et_input_contact)
    EditText mEtInputContact;


    @Override
    protected void initWidget() {
        super.initWidget();
        // White back icon and title on a blue bar; the title text is set here rather than in the
        // layout.
        mOnBack.setImageResource(R.drawable.icon_back_white);
        mTitle.setText("问题反馈");
        mTitle.setTextColor(Color.WHITE);
        mToolLayout.setBackgroundResource(R.color.colorBlue);
    }

    @Override
    protected void initClick() {
        super.initClick();
        mEtInputSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: 150 characters shows "150/150". A 151st character leaves the counter at
                // "150/150" and only shows a toast; the text itself is not cut.
                int length = s.toString().length();
                if (length <= 150) {
                    mTvCount.setText(length + "/" + 150);
                } else {
                    Toast.makeText(IssueHelpActivity.this, "150字以内", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.toolbar_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.btn_commit:
                String etContents = mEtInputSuggestion.getText().toString();
                // An empty suggestion only shows a prompt; nothing is recorded and no field is
                // cleared.
                if (TextUtils.isEmpty(etContents)) {
                    Toast.makeText(this, "请输入您的建议或遇到的问题", Toast.LENGTH_SHORT).show();

                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    // Only the suggestion text goes into the event, under the key etSuggestion;
                    // the contact box is cleared but not sent.
                    map.put("etSuggestion", etContents);
                    MobclickAgent.onEventObject(this, "etSuggestion", map);
                    Toast.makeText(this, "问题已反馈，请耐心等待", Toast.LENGTH_SHORT).show();
                    mEtInputSuggestion.getText().clear();
                    mEtInputContact.getText().clear();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_issue_help;
    }

}
