package com.anbase.downup.uploads;

/** Stand-in for the upload library's file part: the file, its form field, type and name. */
public class FileWrapper {
    public final String path;
    public final String paramName;
    public final String contentType;
    public final String fileName;

    public FileWrapper(String path, String paramName, String contentType, String fileName) {
        this.path = path;
        this.paramName = paramName;
        this.contentType = contentType;
        this.fileName = fileName;
    }
}
