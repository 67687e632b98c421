/*
 * Binds each text slot of a custom video to an editable field, showing its replacement text when
 * set and otherwise its font text. Every edit is written straight into the bean's replace_text, so
 * the list passed in holds the user's edits with no save step. Each holder owns at most one
 * TextWatcher, replaced on every bind, so typing updates only the bean currently shown.
 */
package com.video.edit.skt.ui.ae;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.video.edit.skt.R;
import com.video.edit.skt.databinding.ItemCustomSelectTextDialogBinding;
import com.video.edit.skt.ui.ae.bean.CustomVideoInfo;

import java.util.List;

public class MyCustomSelectTextAdapter extends RecyclerView.Adapter<MyCustomSelectTextAdapter.MyHolder> {


    private FragmentActivity mActivity;
    /**
     * Must be non-null, since getItemCount reads its size directly.
     */
    private List<CustomVideoInfo.TextsBean> textsBeans;

    public MyCustomSelectTextAdapter(FragmentActivity activity, List<CustomVideoInfo.TextsBean> imageList) {
        this.textsBeans = imageList;
        this.mActivity = activity;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_custom_select_text_dialog, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int position) {
        // a recycled holder still carries the watcher bound to its previous item
        if (myHolder.textWatcher != null) {
            myHolder.text.removeTextChangedListener(myHolder.textWatcher);
            myHolder.textWatcher = null;
        }
        // Watcher removal comes before this early return, so a null entry leaves the field tied to
        // no bean.
        CustomVideoInfo.TextsBean bean = textsBeans.get(position);
        if (bean == null) {
            return;
        }
        // Replacement text wins over font text; if both are empty the field is cleared.
        if (!TextUtils.isEmpty(bean.getReplace_text())) {
            myHolder.text.setText(bean.getReplace_text());
        } else if (!TextUtils.isEmpty(bean.getFont_text())) {
            myHolder.text.setText(bean.getFont_text());
        } else {
            myHolder.text.setText("");
        }
        // Attached after setText, so filling the field for this bind does not write back into the
        // bean.
        myHolder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the whole field on each change, so every keystroke overwrites replace_text
                // with the full current text.
                bean.setReplace_text(myHolder.text.getText().toString());
            }
        };
        myHolder.text.addTextChangedListener(myHolder.textWatcher);
    }

    @Override
    public int getItemCount() {
        return textsBeans.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        EditText text;
        /**
         * Watcher for the currently bound bean, or null before the first bind.
         */
        TextWatcher textWatcher;


        public MyHolder(View itemView) {
            super(itemView);
            ItemCustomSelectTextDialogBinding binding = ItemCustomSelectTextDialogBinding.bind(itemView);
            text = binding.icstdText;
        }
    }
}
