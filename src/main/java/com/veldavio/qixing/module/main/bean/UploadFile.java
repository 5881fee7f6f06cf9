/*
 * Pairs a file's name with its path, both set by the constructor and left public.
 */
package com.veldavio.qixing.module.main.bean;

public class UploadFile {
    public String fileName;
    public String filePath;

    public UploadFile(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }
}
