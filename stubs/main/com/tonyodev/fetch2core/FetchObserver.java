// Stands in for com.tonyodev.fetch2core.FetchObserver of the Fetch2 download library (not served
// here). The app only names the type (app.download.ActiveDownloadInfo keeps an observer), so the
// stand-in declares the type alone.
package com.tonyodev.fetch2core;

public interface FetchObserver<T> {
}
