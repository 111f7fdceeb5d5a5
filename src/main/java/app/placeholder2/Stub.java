package app.placeholder2;

/**
 * 一个没有任何内容的类
 */
public class Stub {
}
