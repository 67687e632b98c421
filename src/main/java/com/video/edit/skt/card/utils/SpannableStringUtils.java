/*
 * Builds styled text piece by piece: getBuilder starts with a first piece, append adds the next,
 * and setForegroundColor / setProportion style the piece added last; create returns the text.
 */
package com.video.edit.skt.card.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class SpannableStringUtils {
    /**
     * The given text becomes the pending piece, so the style calls that follow apply to it.
     */
    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        /**
         * The pending piece, not yet added to mBuilder; it is written out by the next append or by
         * create.
         */
        private CharSequence mText;
        private int mColor;
        private boolean mHasColor;
        /**
         * -1 means no size change; flush applies a RelativeSizeSpan only when the value is above
         * 0.
         */
        private float mProportion = -1;

        Builder(CharSequence text) {
            mText = text;
        }

        /**
         * Styles only the pending piece. Example: getBuilder("Hi
         * ").setForegroundColor(red).append("you").setProportion(1.5f) makes "Hi " red at 0 to 3
         * and "you" 1.5 times larger at 3 to 6.
         */
        public Builder setForegroundColor(int color) {
            mColor = color;
            mHasColor = true;
            return this;
        }

        public Builder setProportion(float proportion) {
            mProportion = proportion;
            return this;
        }

        public Builder append(CharSequence text) {
            // Writes out the previous piece with its styles before the new text becomes pending.
            flush();
            mText = text;
            return this;
        }

        public SpannableStringBuilder create() {
            // Returns the same builder that is held inside, so later append and create calls keep
            // changing the object already returned.
            flush();
            return mBuilder;
        }

        private void flush() {
            // Nothing is pending after a flush, so calling create twice adds no text twice.
            if (mText == null) return;
            int start = mBuilder.length();
            mBuilder.append(mText);
            int end = mBuilder.length();
            // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this span.
            if (mHasColor) mBuilder.setSpan(new ForegroundColorSpan(mColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (mProportion > 0) mBuilder.setSpan(new RelativeSizeSpan(mProportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Clearing the text and styles here keeps one piece's colour or size from carrying
            // over to the next piece.
            mText = null;
            mHasColor = false;
            mProportion = -1;
        }
    }
}
