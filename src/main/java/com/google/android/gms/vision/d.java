/*
 * Pairs a fixed MultiProcessor with a settable Tracker and a counter that starts at zero.
 */
package com.google.android.gms.vision;

class d
{
  int c;
  final MultiProcessor<?> a;
  Tracker<?> b;
  
  d(MultiProcessor<?> processor)
  {
    this.a = processor;
    this.c = 0;
  }
}
