package app.model2;

import java.util.List;

/**
 * One FAQ section: its questions, each a pair of Lokalise keys (title, answer).
 */
public final class FaqSection {
    public final List<StringPair> questions;

    public FaqSection(List<StringPair> questions) {
        this.questions = questions;
    }
}
