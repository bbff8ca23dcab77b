/*
 * Holds one dictionary row, and each constructor fills a different set of fields. The sets are a
 * full entry with id, type, relation lists and favorite flag; a bookmark word alone; a header and
 * footer pair; or a meaning, word and favorite flag. relationType classifies a full entry by which
 * of its synonym and antonym strings are empty.
 */
package dictionary;

public class WordEntry {
    int id;
    int type;
    String word;
    String meaning;
    String antonyms;
    String synonyms;
    int favorite;
    String header;
    String footer;
    String bookmarkWord;

    public WordEntry(int id, int type, String word, String meaning, String synonyms, String antonyms, int favorite) {
        this.id = id;
        this.type = type;
        this.word = word;
        this.meaning = meaning;
        // Trimming requires non-null strings and makes whitespace-only lists count as empty in
        // relationType.
        this.synonyms = synonyms.trim();
        this.antonyms = antonyms.trim();
        this.favorite = favorite;
    }


    public String getHeader() {
        return header;
    }

    public String getFooter() {
        return footer;
    }

    public String getAntonyms() {
        return antonyms;
    }

    public String getMeaning() {
        return meaning;
    }

    public int getFavorite() {
        return favorite;
    }

    public String getBookmarkWord() {
        return bookmarkWord;
    }

    public String getWord() {
        return word;
    }

    // 0-> word, meaning
    // 1-> word, meaning, synonyms
    // 2-> word, meaning, antonyms
    // 3-> word, meaning, anmns, snnm
    public int relationType(){

        // Only the seven-argument constructor sets synonyms and antonyms; on entries built any
        // other way they are null and this call throws NullPointerException.
        if(getSynonyms().isEmpty() && getAntonyms().isEmpty()){
            return 0;
        }
        else if(!getSynonyms().isEmpty() && getAntonyms().isEmpty()){
            return 1;
        }
        else if(!getAntonyms().isEmpty() && getSynonyms().isEmpty()){
            return 2;
        }
        else if(!getSynonyms().isEmpty() && !getAntonyms().isEmpty()){
            return 3;
        }

        else return -1;

    }

    public String getSynonyms() {
        return synonyms;
    }

    public WordEntry(String bookmarkWord){
        this.bookmarkWord = bookmarkWord;
    }
    public WordEntry(String header, String footer) {
        this.header = header;
        this.footer = footer;
    }

    /**
     * Note the argument order: meaning comes before word.
     */
    public WordEntry(String meaning, String word, int favorite) {
        this.meaning = meaning;
        this.word = word;
        this.favorite = favorite;
    }
}
