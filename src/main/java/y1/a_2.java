package y1;

public final class a_2 {
    public static int s;
}
