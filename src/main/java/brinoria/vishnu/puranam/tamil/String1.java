package brinoria.vishnu.puranam.tamil;

/**
 * One entry: N1 is its id, City its title and N its content (HTML).
 */
public class String1 {
    private String N1, City, N;

    public String1() {
    }

    public String1(String city, String n) {
        City = city;
        N = n;
    }

    public void setN1(String n1) {
        N1 = n1;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getN() {
        return N;
    }

    public void setN(String n) {
        N = n;
    }
}
