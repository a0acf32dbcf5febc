/*
 * Custom dislike dialog for the ad SDK. onCreate turns the given filter words into their names and
 * lists them. Tapping row n reports word n to the listener, if one is set, and then closes the
 * dialog. The listener may be set any time before the tap, since it is read only on click.
 */
package com.ralrarix.sp.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.ralrarix.sp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists an ad's dislike reasons; a tap reports the chosen word and closes the dialog.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    /**
     * Row positions follow this list's order, because the names are built from it in the same
     * order.
     */
    private final List<FilterWord> words;
    private OnDislikeItemClick onDislikeItemClick;

    public DislikeDialog(Context context, List<FilterWord> words) {
        super(context);
        this.words = words;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dislike);
        List<String> names = new ArrayList<>();
        for (FilterWord word : words) {
            names.add(word.getName());
        }
        ListView lvDislike = findViewById(R.id.lv_dislike);
        lvDislike.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        lvDislike.setOnItemClickListener((parent, view, position, id) -> {
            if (onDislikeItemClick != null) {
                onDislikeItemClick.onItemClick(words.get(position));
            }
            // Runs whether or not a listener is set, so every tap closes the dialog.
            dismiss();
        });
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
