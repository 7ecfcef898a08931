/*
 * Fixed bundle of a SpanStyler, a TextView and start and end indices, with no check that start
 * precedes end.
 */
package cn.ad.code;

import android.widget.TextView;

public class TextViewHolder {
  public final SpanStyler owner;
  public final TextView view;
  public final int start;
  public final int end;

  public TextViewHolder(SpanStyler spanStyler, TextView textView, int start, int end) {
    this.owner = spanStyler;
    this.view = textView;
    this.start = start;
    this.end = end;
  }
}
