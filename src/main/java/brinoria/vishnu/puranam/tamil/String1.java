/*
 * Plain holder for one entry, made either empty and filled through the setters or with title and
 * content at once; MainActivity reads only getTitle and getContent, and no field is checked for
 * null.
 */
package brinoria.vishnu.puranam.tamil;

/**
 * One entry: its id, its title and its content (HTML).
 */
public class String1 {
    private String id, title, content;

    public String1() {
    }

    public String1(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
