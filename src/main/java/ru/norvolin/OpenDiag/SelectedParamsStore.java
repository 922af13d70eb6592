/*
 * Keeps named sets of integer values per control unit in one XML file, Conf/selectedParams.xml
 * under the folder from Main.ecuSelection(), loaded or created once in the constructor and then
 * held in memory as a DOM document. The file has a data root with ecu elements, each carrying an
 * id (Main.ecuCode) and a pid (the non-zero identification words from Main.responseBuffer), and
 * each ecu holds select elements with a name, a selected yes/no flag and the values as
 * comma-separated text. Each lookup and update method reads Main.ecuCode and Main.responseBuffer
 * at call time and works only on ecu elements that match them. An ecu whose pid is missing or
 * empty matches any identification, and a missing pid is filled in with the current one when such
 * an element is visited. Methods that change the document write the whole of it back through
 * saveDocument.
 */
package ru.norvolin.OpenDiag;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Класс создает или загружает XML файл с выбранными параметрами диагностики
 * конкретного блока управления с заданным адресом
 */
public class SelectedParamsStore {
    /**
     * Base name of the file, joined with .xml in both the constructor and saveDocument, so both
     * address the same file.
     */
    private final String paramsTag = "selectedParams";
    /**
     * Computed once at construction, so a later change in Main.ecuSelection() does not move the
     * file for this instance.
     */
    private final String directory;
    /**
     * Stays null if the builder cannot be made or the existing file fails to parse; each lookup
     * and update method then returns early with false, null, an empty string or nothing.
     */
    Document document = null;

    /**
     * Main.ecuCode and Main.responseBuffer must already hold the current unit when the file is
     * new, because the first ecu element is written from them.
     */
    public SelectedParamsStore() {

        // The app's data folder (beside Data and Logs); mkdir creates a single level, so that folder
        // must already exist.
        this.directory = Main.ecuSelection() + "/Conf";
        File path = new File(this.directory);
        if (!path.exists()) path.mkdir();
        File file = new File(path, paramsTag + ".xml");

        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder documentBuilder;
        try {

            documentBuilder = documentBuilderFactory.newDocumentBuilder();
            // An existing file is read as it is; its ecu elements are not checked or rewritten
            // here.
            if (file.exists()) {
                document = documentBuilder.parse(file);
                document.getDocumentElement().normalize();
            } else {
                // A fresh file starts with one ecu element for the current unit and
                // identification, so the first lookup finds a match instead of adding one.
                document = documentBuilder.newDocument();
                Element rootElement = document.createElement("data");
                document.appendChild(rootElement);

                Element ecuElement = document.createElement("ecu");
                ecuElement.setAttribute("id", String.valueOf(Main.ecuCode));
                ecuElement.setAttribute("pid", pidString());
                rootElement.appendChild(ecuElement);

                // If this save fails, the document is already set and stays in memory; the file is
                // then first written by a later successful save.
                saveDocument();
            }
        } catch (ParserConfigurationException | SAXException | IOException | TransformerException e) {
            // Failures end construction silently; the caller can tell only from the empty results
            // of the other methods when the document is null.
            return;
        }
    }

    /**
     * Выдает строку в формате CSV из массива целых чисел
     */
    private String toCsv(int[] tab) {
        // For example {3, 7, 12} gives "3,7,12" and an empty array gives an empty string; parseCsv
        // turns such text back into an array.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tab.length; i++) {
            if (i > 0) sb.append(",");
            sb.append(tab[i]);
        }
        return sb.toString();
    }

    /**
     * Возвращает строку, составленную из ненулевых значений иденификационной группы блока управления
     *
     * @return строка представляющая идентификационную группу
     */
    private String pidString() {
        StringBuilder sb = new StringBuilder();
        // Reads exactly the first eight entries of Main.responseBuffer; each non-zero one becomes
        // eight upper-case hex digits and zeros are dropped, so 0x12, 0, 0x34 and then zeros give
        // "0000001200000034". If all eight are zero the result is empty.
        for (int i = 0; i < 8; i++) {
            int b = Main.responseBuffer[i];
            if (b != 0) sb.append(String.format("%08X", b));
        }
        return sb.toString();
    }

    /**
     * Сохраняет XML документ в файл с заданным именем
     */
    private void saveDocument() throws TransformerException {
        // Each save serialises the whole document again and replaces the file's content; there is
        // no partial update.
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        Properties properties = new Properties();
        // Without indentation no formatting whitespace is added, so a reload yields no extra text
        // nodes between elements.
        properties.setProperty(OutputKeys.INDENT, "no");
        properties.setProperty(OutputKeys.METHOD, "xml");
        properties.setProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
        properties.setProperty(OutputKeys.VERSION, "1.0");
        properties.setProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.setOutputProperties(properties);

        // Only the root element is serialised, so nodes outside it are not written back; the XML
        // declaration comes from the output properties above.
        DOMSource domSource = new DOMSource(this.document.getDocumentElement());
        StreamResult streamResult = new StreamResult(new File(directory, paramsTag + ".xml"));
        transformer.transform(domSource, streamResult);
    }

    /**
     * Добавляет или обновляет конфигурацию диагностики выбранного блока управления
     *
     * @param values Массив целых чисел
     * @param name   Уникальное имя конфигурации
     * @return true - если запись успешна и false - если произошла ошибка
     */
    boolean storeSelection(int[] values, String name) {
        // Returns false without touching the file when the constructor left no document.
        if (this.document == null) return false;

        // The identification is taken now, so the same name stored under another pid lands in a
        // separate ecu element.
        String pid = pidString();
        boolean found = false;
        NodeList ecuNodes = this.document.getElementsByTagName("ecu");
        for (int e = 0; e < ecuNodes.getLength(); e++) {
            Element e1 = (Element) ecuNodes.item(e);
            // Skips an ecu unless its id equals Main.ecuCode and its pid is missing, empty or
            // equal to the current one; && binds tighter than ||, so the pid test rejects only a
            // non-empty, different pid. With pid "00000012", an ecu whose pid is "" or "00000012"
            // matches, one with "000000AB" does not.
            if (e1.getAttributes() == null ||
                    !e1.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(Main.ecuCode)) ||
                    e1.getAttributes().getNamedItem("pid") != null &&
                            !e1.getAttributes().getNamedItem("pid").getNodeValue().isEmpty() &&
                            !e1.getAttributes().getNamedItem("pid").getNodeValue().equals(pid)) continue;

            // A missing pid is filled in so the element is tied to this identification from now
            // on; an empty pid is left as is and keeps matching any identification.
            if (e1.getAttributes().getNamedItem("pid") == null) {
                e1.setAttribute("pid", pid);
            }
            found = true;
            // getAttributes() is null for text and other non-element children, which is how these
            // loops skip whitespace between select elements.
            NodeList nodes = e1.getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                Node child = nodes.item(i);
                if (child.getAttributes() == null) continue;
                // Clears every selected flag in this ecu first so that, after the next loop, only
                // the stored name is marked.
                if (child.getAttributes().getNamedItem("selected").getNodeValue().equals("yes")) {
                    ((Element) child).setAttribute("selected", "no");
                }
            }
            boolean exists = false;
            // Every child with this name is updated, not only the first, and its text is replaced
            // by the new values.
            for (int i = 0; i < nodes.getLength(); i++) {
                Node child = nodes.item(i);
                if (child.getAttributes() == null) continue;
                if (child.getAttributes().getNamedItem("name").getNodeValue().equals(name)) {
                    ((Element) child).setAttribute("selected", "yes");
                    child.setTextContent(toCsv(values));
                    exists = true;
                }
            }
            // A new name is appended at the end of the ecu, so getNames lists names in the order
            // they were first stored.
            if (!exists) {
                Element selectTag = this.document.createElement("select");
                selectTag.setAttribute("name", name);
                selectTag.setAttribute("selected", "yes");
                e1.appendChild(selectTag);
                selectTag.appendChild(this.document.createTextNode(toCsv(values)));
            }
        }
        // No ecu matched at all: a new one is added under the root with the current id and pid and
        // the single new select.
        if (!found) {
            Node root = this.document.getDocumentElement();
            Element ecuTag = this.document.createElement("ecu");
            ecuTag.setAttribute("id", String.valueOf(Main.ecuCode));
            ecuTag.setAttribute("pid", pid);
            root.appendChild(ecuTag);
            Element selectTag = this.document.createElement("select");
            selectTag.setAttribute("name", name);
            selectTag.setAttribute("selected", "yes");
            ecuTag.appendChild(selectTag);
            selectTag.appendChild(this.document.createTextNode(toCsv(values)));
        }
        // The result reports only the save; the in-memory document keeps the change even when
        // false is returned.
        try {
            saveDocument();
        } catch (TransformerException ex) {
            return false;
        }
        return true;
    }

    /**
     * Deletes the select with the given name from each ecu matching the current unit and
     * identification, then saves; an unknown name changes nothing, but the file is still written.
     */
    void removeSelection(String name) {
        if (this.document == null) return;
        String pid = pidString();
        NodeList ecuNodes = this.document.getElementsByTagName("ecu");
        for (int i = 0; i < ecuNodes.getLength(); i++) {
            Node ecuNode = ecuNodes.item(i);
            if (ecuNode.getAttributes() == null) continue;
            if (ecuNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(Main.ecuCode)) &&
                    (ecuNode.getAttributes().getNamedItem("pid") == null ||
                            ecuNode.getAttributes().getNamedItem("pid").getNodeValue().isEmpty() ||
                            ecuNode.getAttributes().getNamedItem("pid").getNodeValue().equals(pid))) {
                if (ecuNode.getAttributes().getNamedItem("pid") == null) {
                    ((Element) ecuNode).setAttribute("pid", pid);
                }
                NodeList nodes = ecuNode.getChildNodes();
                for (int j = 0; j < nodes.getLength(); j++) {
                    Node node = nodes.item(j);
                    if (node.getAttributes() == null) continue;
                    if (node.getAttributes().getNamedItem("name").getNodeValue().equals(name)) {
                        ecuNode.removeChild(node);
                        // Only the first match per ecu is removed; breaking also stops reading the
                        // live child list right after it shrank.
                        break;
                    }
                }
            }
        }
        // A failed save is ignored, leaving the removal only in memory until the next successful
        // save.
        try {
            saveDocument();
        } catch (TransformerException ex) {
        }
    }

    /**
     * Returns the values stored under name for the current unit, or null when there is no
     * document, no such name, or only selects with empty text.
     */
    int[] getSelection(String name) {
        if (this.document == null) return null;
        String pid = pidString();
        NodeList ecuNodes = document.getElementsByTagName("ecu");
        for (int i = 0; i < ecuNodes.getLength(); i++) {
            Node ecuNode = ecuNodes.item(i);
            if (ecuNode.getAttributes() == null) continue;
            if (ecuNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(Main.ecuCode)) &&
                    (ecuNode.getAttributes().getNamedItem("pid") == null ||
                            ecuNode.getAttributes().getNamedItem("pid").getNodeValue().isEmpty() ||
                            ecuNode.getAttributes().getNamedItem("pid").getNodeValue().equals(pid))) {
                // Filling in a missing pid is saved at once, so even this read can rewrite the
                // file.
                if (ecuNode.getAttributes().getNamedItem("pid") == null) {
                    ((Element) ecuNode).setAttribute("pid", pid);
                    try {
                        saveDocument();
                    } catch (TransformerException e) {
                        e.printStackTrace();
                    }
                }
                NodeList childNodes = ecuNode.getChildNodes();
                for (int j = 0; j < childNodes.getLength(); j++) {
                    Node child = childNodes.item(j);
                    if (child.getAttributes() == null) continue;
                    if (child.getAttributes().getNamedItem("name").getNodeValue().equals(name)) {
                        String csv = child.getTextContent();
                        // An empty select is skipped rather than parsed, since parseCsv on empty
                        // text would throw; the search goes on through later children and ecu
                        // elements.
                        if (!csv.isEmpty()) {
                            return parseCsv(csv);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the name of a select marked selected="yes" for the current unit, or an empty string
     * when none is marked or there is no document.
     */
    String getSelectedName() {
        if (this.document == null) return "";
        String pid = pidString();
        NodeList ecuNodes = document.getElementsByTagName("ecu");
        String selectedName = "";
        for (int i = 0; i < ecuNodes.getLength(); i++) {
            Node ecuNode = ecuNodes.item(i);
            if (ecuNode.getAttributes() == null) continue;
            if (ecuNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(Main.ecuCode)) &&
                    (ecuNode.getAttributes().getNamedItem("pid") == null ||
                            ecuNode.getAttributes().getNamedItem("pid").getNodeValue().isEmpty() ||
                            ecuNode.getAttributes().getNamedItem("pid").getNodeValue().equals(pid))) {
                if (ecuNode.getAttributes().getNamedItem("pid") == null) {
                    ((Element) ecuNode).setAttribute("pid", pid);
                    try {
                        saveDocument();
                    } catch (TransformerException e) {
                        e.printStackTrace();
                    }
                }
                NodeList nodes = ecuNode.getChildNodes();
                for (int j = 0; j < nodes.getLength(); j++) {
                    Node node = nodes.item(j);
                    if (node.getAttributes() == null) continue;
                    // There is no early return, so if several are marked across matching ecu
                    // elements the last one in document order wins.
                    if (node.getAttributes().getNamedItem("selected").getNodeValue().equals("yes")) {
                        selectedName = node.getAttributes().getNamedItem("name").getNodeValue();
                    }
                }
            }
        }
        return selectedName;
    }

    /**
     * Returns the values of the first marked select with non-empty text for the current unit, or
     * null; when no ecu matches, it also adds an empty ecu element.
     */
    int[] getSelectedValues() {
        if (this.document == null) return null;
        String pid = pidString();
        boolean found = false;
        NodeList ecuNodes = document.getElementsByTagName("ecu");
        for (int i = 0; i < ecuNodes.getLength(); i++) {
            Node ecuNode = ecuNodes.item(i);
            if (ecuNode.getAttributes() == null) continue;
            if (ecuNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(Main.ecuCode)) &&
                    (ecuNode.getAttributes().getNamedItem("pid") == null ||
                            ecuNode.getAttributes().getNamedItem("pid").getNodeValue().isEmpty() ||
                            ecuNode.getAttributes().getNamedItem("pid").getNodeValue().equals(pid))) {
                if (ecuNode.getAttributes().getNamedItem("pid") == null) {
                    ((Element) ecuNode).setAttribute("pid", pid);
                    try {
                        saveDocument();
                    } catch (TransformerException e) {
                        e.printStackTrace();
                    }
                }
                // found is set by any matching ecu, even one with no marked select, so the element
                // below is added only for a unit not yet in the file.
                found = true;
                NodeList nodes = ecuNode.getChildNodes();
                for (int j = 0; j < nodes.getLength(); j++) {
                    Node node = nodes.item(j);
                    if (node.getAttributes() == null) continue;
                    if (node.getAttributes().getNamedItem("selected").getNodeValue().equals("yes")) {
                        String csv = node.getTextContent();
                        if (!csv.isEmpty()) {
                            return parseCsv(csv);
                        }
                    }
                }
            }
        }
        // Adding the empty ecu here lets a later storeSelection update it instead of creating
        // another; a failed save is ignored.
        if (!found) {
            Node root = this.document.getDocumentElement();
            Element ecuTag = this.document.createElement("ecu");
            ecuTag.setAttribute("id", String.valueOf(Main.ecuCode));
            ecuTag.setAttribute("pid", pid);
            root.appendChild(ecuTag);
            try {
                saveDocument();
            } catch (TransformerException ignored) {
            }
        }

        return null;
    }

    /**
     * Collects the names of all selects in matching ecu elements in document order, keeping
     * duplicates; returns null only when there is no document.
     */
    String[] getNames() {
        if (this.document == null) return null;
        // Starts as an empty array, so finding no names yields length zero rather than null.
        String[] ss = new String[0];
        ArrayList<String> list = new ArrayList<>();
        String pid = pidString();

        NodeList ecuNodes = this.document.getElementsByTagName("ecu");
        for (int i = 0; i < ecuNodes.getLength(); i++) {
            Node ecuNode = ecuNodes.item(i);
            if (ecuNode.getAttributes() == null) continue;
            if (ecuNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(Main.ecuCode)) &&
                    (ecuNode.getAttributes().getNamedItem("pid") == null ||
                            ecuNode.getAttributes().getNamedItem("pid").getNodeValue().isEmpty() ||
                            ecuNode.getAttributes().getNamedItem("pid").getNodeValue().equals(pid))) {
                if (ecuNode.getAttributes().getNamedItem("pid") == null) {
                    ((Element) ecuNode).setAttribute("pid", pid);
                    try {
                        saveDocument();
                    } catch (TransformerException e) {
                        e.printStackTrace();
                    }
                }
                NodeList nodes = ecuNode.getChildNodes();
                for (int j = 0; j < nodes.getLength(); j++) {
                    Node node = nodes.item(j);
                    if (node.getAttributes() == null) continue;
                    list.add(node.getAttributes().getNamedItem("name").getNodeValue());
                }
            }
        }
        if (list.size() > 0) {
            ss = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                ss[i] = list.get(i);
            }
        }
        return ss;
    }

    /**
     * Returns true as soon as a matching ecu has a select with this name, whatever its text or
     * flag; a missing pid met on the way is filled in and saved first.
     */
    boolean hasSelection(String name) {
        if (this.document == null) return false;
        String pid = pidString();
        NodeList ecuNodes = document.getElementsByTagName("ecu");
        for (int i = 0; i < ecuNodes.getLength(); i++) {
            Node ecuNode = ecuNodes.item(i);
            if (ecuNode.getAttributes() == null) continue;
            if (ecuNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(Main.ecuCode)) &&
                    (ecuNode.getAttributes().getNamedItem("pid") == null ||
                            ecuNode.getAttributes().getNamedItem("pid").getNodeValue().isEmpty() ||
                            ecuNode.getAttributes().getNamedItem("pid").getNodeValue().equals(pid))) {
                if (ecuNode.getAttributes().getNamedItem("pid") == null) {
                    ((Element) ecuNode).setAttribute("pid", pid);
                    try {
                        saveDocument();
                    } catch (TransformerException e) {
                        e.printStackTrace();
                    }
                }
                NodeList nodes = ecuNode.getChildNodes();
                for (int j = 0; j < nodes.getLength(); j++) {
                    Node node = nodes.item(j);
                    if (node.getAttributes() == null) continue;
                    if (node.getAttributes().getNamedItem("name").getNodeValue().equals(name)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Marks every select named name as selected in each matching ecu and every other select there
     * as not selected, then saves, ignoring a failed save.
     */
    void setSelectedFlag(String name) {
        if (this.document == null) return;
        String pid = pidString();
        NodeList ecuNodes = this.document.getElementsByTagName("ecu");
        for (int e = 0; e < ecuNodes.getLength(); e++) {
            Element e1 = (Element) ecuNodes.item(e);
            if (e1.getAttributes() == null ||
                    !e1.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(Main.ecuCode)) ||
                    e1.getAttributes().getNamedItem("pid") != null &&
                            !e1.getAttributes().getNamedItem("pid").getNodeValue().isEmpty() &&
                            !e1.getAttributes().getNamedItem("pid").getNodeValue().equals(pid)) continue;

            // Unlike the read methods, the filled-in pid here is saved only by the single save at
            // the end.
            if (e1.getAttributes().getNamedItem("pid") == null) {
                e1.setAttribute("pid", pid);
            }
            NodeList nodes = e1.getChildNodes();

            for (int i = 0; i < nodes.getLength(); i++) {
                Node child = nodes.item(i);
                if (child.getAttributes() == null) continue;
                // An empty name matches nothing, so passing it clears the flag on every select of
                // the unit.
                if (!name.isEmpty() && child.getAttributes().getNamedItem("name").getNodeValue().equals(name)) {
                    ((Element) child).setAttribute("selected", "yes");
                } else {
                    ((Element) child).setAttribute("selected", "no");
                }
            }
        }
        try {
            saveDocument();
        } catch (TransformerException ignored) {
        }
    }

    /**
     * Reverse of toCsv: "3,7,12" gives {3, 7, 12}. Each piece must be a plain integer; a space or
     * an empty piece in the middle makes Integer.parseInt throw NumberFormatException, which is
     * not caught here.
     */
    public int[] parseCsv(String input) {
        // String.split drops trailing empty pieces, so "3,7," yields {3, 7}.
        String[] parts = input.split(",");
        int[] array = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            array[i] = Integer.parseInt(parts[i]);
        }
        return array;
    }
}
