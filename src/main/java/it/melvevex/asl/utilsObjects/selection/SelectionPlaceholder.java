/*
 * An empty package-private class, with only a no-argument constructor.
 */
package it.melvevex.asl.utilsObjects.selection;

class SelectionPlaceholder
{
  SelectionPlaceholder()
  {
  }
}
