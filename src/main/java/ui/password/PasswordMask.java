/*
 * Password display transformation that keeps the text length but shows every character as the
 * first character of maskText. The source text is wrapped, not copied.
 */
package ui.password;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordMask extends PasswordTransformationMethod {

    public String maskText;

    public PasswordMask(String maskText) {
        this.maskText = maskText;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedSequence(source);
    }

    public class MaskedSequence implements CharSequence {

        public CharSequence source;

        public MaskedSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            // The index is ignored, and maskText must be non-empty, or charAt(0) throws. For
            // example, with maskText "*" the source "abc" displays as "***".
            return PasswordMask.this.maskText.charAt(0);
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Subsequences are wrapped again, so they stay masked and keep the source's length for
            // that range.
            return new MaskedSequence(source.subSequence(start, end));
        }
    }
}
