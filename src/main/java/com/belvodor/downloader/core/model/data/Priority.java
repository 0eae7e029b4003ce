/*
 * Per-file choice; the engine fetches every file not marked IGNORE.
 */
package com.belvodor.downloader.core.model.data;

public enum Priority {
    IGNORE,
    DEFAULT
}
