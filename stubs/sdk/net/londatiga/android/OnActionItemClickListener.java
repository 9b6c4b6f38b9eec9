/* Stand-in for the quick-action popup library's item-click listener: told which item of which popup was chosen. */
package net.londatiga.android;

public interface OnActionItemClickListener {

    void onItemClick(QuickAction source, int pos, int actionId);
}
