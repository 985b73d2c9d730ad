// Stand-in for Adobe Mobile Core's AdobeCallback (not served).
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
