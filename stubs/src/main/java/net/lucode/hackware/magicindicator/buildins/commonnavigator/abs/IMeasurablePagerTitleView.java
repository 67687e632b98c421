/*
 * Stand-in for the MagicIndicator library: a tab title that reports the bounds of its content
 * (its text), so that an indicator can wrap the content instead of the whole title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
