/*
 * Turns a main view's anchor, given as fractions of its width and height, into an Anchor for a
 * second view of size curWidth by curHeight. The four functions place that view above, below, left
 * of or right of the main view. Each function first returns a fresh Anchor() unchanged when the
 * anchor's x or y lies outside 0..1. Otherwise it divides pixel distances on the main view by the
 * second view's size, so the result is also in fractions of that view.
 */
package popup.layout

class PopupOffsets {
    companion object {
        fun alignAbove(
            mainAnchor: Anchor,
            mainWidth: Int,
            mainHeight: Int,
            curWidth: Int,
            curHeight: Int
        ): Anchor {
            var calcAnchor = Anchor()
            if (mainAnchor.getX() > 1.0f || mainAnchor.getX() < 0.0f
                || mainAnchor.getY() > 1.0f || mainAnchor.getY() < 0.0f
            ) {
                return calcAnchor
            }
            calcAnchor = Anchor()
            // This is the distance from the anchor down to the main view's bottom edge plus
            // PADDING, in heights of the second view, and it is then negated. For example, y 0.5,
            // mainHeight 100 and curHeight 50 give (50 + 4) / 50 = 1.08, so the result y is -1.08.
            val y = ((mainHeight - mainAnchor.getY() * mainHeight + PADDING) / curHeight).toFloat()
            calcAnchor.setX(mainAnchor.getX())
            calcAnchor.setY(-y)

            return calcAnchor
        }
        fun alignBelow(
            mainAnchor: Anchor,
            mainWidth: Int,
            mainHeight: Int,
            curWidth: Int,
            curHeight: Int
        ): Anchor {
            var calcAnchor = Anchor()
            if (mainAnchor.getX() > 1.0f || mainAnchor.getX() < 0.0f
                || mainAnchor.getY() > 1.0f || mainAnchor.getY() < 0.0f
            ) {
                return calcAnchor
            }
            calcAnchor = Anchor()
            // For example, y 0.5, mainHeight 100 and curHeight 50 give 1.0, and the added 1 makes
            // the result 2.0.
            val y = (0 + mainAnchor.getY() * mainHeight / curHeight).toFloat()
            calcAnchor.setX(mainAnchor.getX())
            calcAnchor.setY(y + 1)

            return calcAnchor
        }
        fun alignLeft(
            mainAnchor: Anchor,
            mainWidth: Int,
            mainHeight: Int,
            curWidth: Int,
            curHeight: Int
        ): Anchor {
            var calcAnchor = Anchor()
            if (mainAnchor.getX() > 1.0f || mainAnchor.getX() < 0.0f
                || mainAnchor.getY() > 1.0f || mainAnchor.getY() < 0.0f
            ) {
                return calcAnchor
            }
            calcAnchor = Anchor()
            val x = ((mainWidth - mainAnchor.getX() * mainWidth + 0.0f) / curWidth).toFloat()
            val y = (mainAnchor.getY() * mainHeight).toFloat()
            calcAnchor.setX(-x)
            // The check avoids dividing by zero when the anchor's pixel y is 0. For example, y
            // 0.5, mainHeight 100 and curHeight 20 give 0.5 + (50 - 20) / 50 = 1.1.
            calcAnchor.setY(mainAnchor.getY() + if (y == ZERO_OFFSET) ZERO_OFFSET else (y - curHeight) / y)

            return calcAnchor
        }
        fun alignRight(
            mainAnchor: Anchor,
            mainWidth: Int,
            mainHeight: Int,
            curWidth: Int,
            curHeight: Int
        ): Anchor {
            var calcAnchor = Anchor()
            if (mainAnchor.getX() > 1.0f || mainAnchor.getX() < 0.0f
                || mainAnchor.getY() > 1.0f || mainAnchor.getY() < 0.0f
            ) {
                return calcAnchor
            }
            calcAnchor = Anchor()
            // This is the anchor's distance from the main view's left edge in widths of the second
            // view, and it is then shifted by one whole width.
            val x = (0 + mainAnchor.getX() * mainWidth / curWidth).toFloat()
            val y = (mainAnchor.getY() * mainHeight).toFloat()
            calcAnchor.setX(1 + x)
            calcAnchor.setY(mainAnchor.getY() + if (y == ZERO_OFFSET) ZERO_OFFSET else (y - curHeight) / y)

            return calcAnchor
        }

        private const val ZERO_OFFSET: Float = 0F
        private const val PADDING: Float = 4F
        private const val MIN_OFFSET: Float = 0F
        private const val MAX_OFFSET: Float = 0F
    }
}
