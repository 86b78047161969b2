// Stand-in for XBanner's page transformers (com.stx.xhb.xbanner.transformers.Transformer):
// only the default slide is used.
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    Default
}
