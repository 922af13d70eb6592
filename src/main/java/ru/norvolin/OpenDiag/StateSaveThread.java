package ru.norvolin.OpenDiag;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Runs on its own thread and writes prmF.paramData to prmF.file as one serialized DefaultTable.
 */
class StateSaveThread extends Thread {
    final ParamsFragment4 prmF;
    StateSaveThread(ParamsFragment4 paramF) {
        prmF = paramF;
    }
    @Override
    public void run() {
        try {
            // FileOutputStream replaces any existing contents of the file. On IOException only the
            // stack trace is printed, and the caller gets no result.
            FileOutputStream fileOut = new FileOutputStream(prmF.file);
            ObjectOutputStream objectOut = new ObjectOutputStream(fileOut);//Инициализируем
            // поток для записи таблицы в файл
            ParamStores.DefaultTable table = new ParamStores.DefaultTable();//Объект таблицы
            table.setCells(prmF.paramData); //Сохраняем данные в таблицу
            objectOut.writeObject(table); //Записываем таблицу в файл
            objectOut.flush();
            objectOut.close();//Закрываем поток записи
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
